/*
 * Keeps generic values and field values as flat keys in Android SharedPreferences, with the store
 * named after the project's APK name. Each key joins a node path and an entry name with "." and is
 * normalized and sanitized through splitPath or getNodePath. The window layout, column, width and
 * trace window methods do nothing or return null. Field reads require the stored QUID (a long) and
 * Checksum to match the field. Every write goes through an editor and is committed at once with
 * commit().
 */
package fr.pcsoft.wdjava.persistance;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.UIObject;

import java.util.Map;
import java.util.StringTokenizer;

public class PreferencesPersistence extends Persistence
{

   /**
    * The argument is not used; the store name is taken from the current project on each access in
    * getPreferences.
    */
   public PreferencesPersistence(String nomAPKCharge)
   {
      super();
   }

   /**
    * The store is looked up on every call. Callers skip their work when it is null.
    */
   private final SharedPreferences getPreferences()
   {
      return fr.pcsoft.wdjava.core.application.ApplicationManager.getInstance().getSharedPreferences(fr.pcsoft.wdjava.core.application.ApplicationManager.getInstance().getProject().getNomAPK());
   }

   @Override
   public String getSeparator()
   {
      return ".";
   }

   /**
    * First tries to remove the exact key. Otherwise it removes the direct children of the path:
    * keys that start with it and whose last "." sits right at the path's length. For "Fen.Champ",
    * "Fen.Champ.Val" is removed (last dot at 9). "Fen.Champ.X.Y" is kept (last dot at 11), and so
    * is "Fen.ChampB.Val" (last dot at 10). The method commits and returns true only if something
    * was removed.
    */
   @Override
   public boolean deleteEntry( String nomCleCompleteValeur )
   {
      String[] tabEntree = splitPath(nomCleCompleteValeur);
      SharedPreferences pref = getPreferences();
      boolean bModifie = false;
      if (pref!=null)
      {
         SharedPreferences.Editor editor = pref.edit();
         String cleValeur = tabEntree[0]+getSeparator()+tabEntree[1];
         if (pref.contains(cleValeur))
         {
            editor.remove(cleValeur);
            bModifie = true;
         }
         else
         {
            //Test si on cherche à supprimer une clé
            //Suppression de toutes les valeurs complètes dont la clé commence par le chemin spécifié
            Map<String,?> reg = pref.getAll();
            for(String ds:reg.keySet())
            {
               if (ds.startsWith(cleValeur))
               {
                  int indice = ds.lastIndexOf(getSeparator());
                  if (indice==cleValeur.length())
                  {
                     editor.remove(ds);
                     bModifie = true;
                  }
               }
            }
         }
         if (bModifie)
         {
            editor.commit();
         }
      }
      return bModifie;
   }

   @Override
   public WDEntier4[] getTraceWindowState()
   {
      return null;
   }

   /**
    * Compared in setFieldValue with the storage type recorded on a field.
    */
   @Override
   public int getStorageType()
   {
      return 0;
   }

   @Override
   public void saveTraceWindowState( String taille, String position, boolean bMaximisee, boolean bLaisseCarctInterdit, boolean bAscenseurVisible, boolean bSauverTailleOuverture )
   {
   }

   @Override
   public void saveWindowLayout( String nomFen, String largeur, String indiceCreation, String indiceAffichage, String largeurInitiale, String largeurAffichage, String visible, String checkSum, boolean poids )
   {
   }

   @Override
   public void setValue( String chemin, String valeur )
   {
      String[] tabValeurs = splitPath(chemin);

      SharedPreferences pref = getPreferences();
      if (pref!=null)
      {
         SharedPreferences.Editor editor = pref.edit();
         editor.putString(tabValeurs[0]+getSeparator()+tabValeurs[1],valeur);
         editor.commit();
      }
   }

   @Override
   public String getValue( String chemin )
   {
      String resultat = null;
      String[] tabValeurs = splitPath(chemin);

      SharedPreferences pref = getPreferences();
      if (pref!=null)
      {
         // Returns null when the key is absent or the store is unavailable.
         resultat = pref.getString(tabValeurs[0]+getSeparator()+tabValeurs[1],resultat);
      }
      return resultat;
   }

   /**
    * Backslashes and slashes become dots. StringTokenizer then drops empty tokens, so "A..B."
    * gives {"A","B"}. All tokens but the last are rejoined with "." as the access key, and the
    * last becomes the entry name. There is no default section: "Val" gives an empty key part.
    */
   @Override
   public String[] splitPath( String nomCompletEntree )
   {
      if (nomCompletEntree==null)
      {
         nomCompletEntree = "";
      }
      //Tous les séparateurs possibles sont remplacés par des '.'
      nomCompletEntree = nomCompletEntree.replaceAll("[.\\\\/]",".");

      StringTokenizer tok = new StringTokenizer(nomCompletEntree,".");
      String lastToken = "";
      StringBuffer cleAcces = new StringBuffer("");
      while(tok.hasMoreElements())
      {
         String ds = tok.nextToken();
         // countTokens() is zero only after the last token is read, which is how the final token
         // is recognized.
         if (tok.countTokens()!=0)
         {
            if (cleAcces.length()!=0)
            {
               cleAcces.append(".");
            }
            cleAcces.append(ds);
         }
         else
         {
            lastToken = ds;
         }
      }

      cleAcces = new StringBuffer(StringUtils.sanitize(StringUtils.normalizeName(cleAcces.toString())));
      lastToken = StringUtils.sanitize(StringUtils.normalizeName(lastToken));
      return new String[]{cleAcces.toString(),lastToken};
   }

   @Override
   public void saveWindowState( String nomFen, String nomEtatFenTaille, String nomEtatFenPosition, String nomEtatFenMaxi, String checkSum )
   {
   }

   @Override
   public WDEntier4[] getColumnState( UIObject colonne )
   {
      return null;
   }

   @Override
   public WDEntier4 getStoredWidth( PersistentField champEntree )
   {
      return null;
   }

   @Override
   public String getFieldValue( PersistentField champEntree, String cle )
   {
      String nodePath = getNodePath(champEntree);
      String res = null;

      SharedPreferences pref = getPreferences();
      if (pref!=null)
      {
         // The QUID is stored as a long and defaults to 0 when missing; a missing Checksum reads
         // as "". Both must match or null is returned.
         long nodeQUID = pref.getLong(nodePath+getSeparator()+"QUID",0L);
         String checksum = pref.getString(nodePath+getSeparator()+"Checksum","");
         if (nodeQUID==champEntree.getQUID() && checksum.equals(champEntree.getChecksum()))
         {
            res = pref.getString(nodePath+getSeparator()+cle,res);
         }
      }
      return res;
   }

   @Override
   public void setFieldValue( PersistentField champEntree, String cle, String valeur )
   {
      String nomNoeud = champEntree.getNomNoeudPersistance();
      if (nomNoeud.equals("") || champEntree.getTypeSupportPersistance()!=getStorageType())
      {
         nomNoeud = getNodePath(champEntree);
         champEntree.setNomNoeudPersistance(nomNoeud,getStorageType());
      }
      // A null value is stored as an empty string.
      if (valeur==null)
      {
         valeur = "";
      }

      SharedPreferences pref = getPreferences();
      if (pref!=null)
      {
         // The value, QUID and Checksum go through one editor and one commit, so getFieldValue
         // finds all three together.
         SharedPreferences.Editor ed = pref.edit();
         String cleComplete = nomNoeud+getSeparator()+cle;
         ed.putString(cleComplete,valeur);
         ed.putLong(nomNoeud+getSeparator()+"QUID",champEntree.getQUID());
         ed.putString(nomNoeud+getSeparator()+"Checksum",champEntree.getChecksum());
         ed.commit();
      }
   }

   @Override
   public String getNodePath( UIObject objet )
   {
      StringBuffer cheminReg = new StringBuffer("");
      String fenMere = "";

      if (!objet.isFenetre())
      {
         if( objet.isColonne() )
         {
            //Si l'objet est une colonne, on récupère le nom du noeud parent et on ajoute le nom de l'objet
            fenMere = getColumnPath(objet);
            cheminReg.append(fenMere);
         }
         else
         if( objet.isChamp() )
         {
            //Si l'objet est un champ, on détermine le nom de son noeud. Par défaut,
            //l'objet est ajouté directement à la fenêtre propriétaire
            fenMere = (objet.getFenetreMere()).getNomFenetre();
            cheminReg.append(fenMere);
            fenMere = buildPath("", (PersistentField)objet, ".");
            cheminReg.append(fenMere);
            cheminReg.append(".");
            fenMere = objet.getName();
            cheminReg.append(fenMere);
         }
      }
      else
      {
         fenMere = objet.getName();
         cheminReg.append(fenMere);
      }

      // Sanitized the same way as splitPath, so keys built here and keys built from a textual path
      // use the same form.
      String chemin = StringUtils.sanitize(StringUtils.normalizeName(cheminReg.toString()));
      objet.setNomNoeudPersistance(chemin,getStorageType());
      return chemin;
   }

   @Override
   public boolean supprimerTout()
   {
      // Clears every key of this store. It returns true even when nothing was stored, and false
      // only when the store is unavailable.
      SharedPreferences pref = getPreferences();
      if (pref!=null)
      {
         SharedPreferences.Editor editor = pref.edit();
         editor.clear();
         editor.commit();
         return true;
      }
      return false;
   }

   @Override
   public String getFieldVal( PersistentField champEntree )
   {
      return getFieldValue(champEntree,"Val");
   }

   @Override
   public void setFieldVal( PersistentField champEntree, String valeur )
   {
      setFieldValue(champEntree,"Val",valeur);
   }

   @Override
   public WDEntier4[] getWindowState( WDFenetre fen )
   {
      return null;
   }

}
