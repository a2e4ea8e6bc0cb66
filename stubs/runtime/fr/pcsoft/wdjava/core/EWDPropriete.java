// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete {
	PROP_VALEUR, PROP_LARGEUR, PROP_HAUTEUR, PROP_ETAT, PROP_CONNEXION, PROP_X, PROP_Y, PROP_POLICETAILLE,
	PROP_COULEURFOND, PROP_IMAGEFOND, PROP_VISIBLE, PROP_VALEURAFFICHEE, PROP_ANNEE, PROP_MOIS, PROP_JOUR
}
