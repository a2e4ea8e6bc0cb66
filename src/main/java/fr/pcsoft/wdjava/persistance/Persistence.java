package fr.pcsoft.wdjava.persistance;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UIObject;
import fr.pcsoft.wdjava.ui.champs.FieldElement;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Where persistent values, window states and column states are kept. A value's path reads
 * "section.key"; a field's node is its window, then its containers, then its name.
 */
public abstract class Persistence
{
   public abstract boolean deleteEntry( String nomEntree );
   public abstract WDEntier4[] getTraceWindowState();
   public abstract int getStorageType();
   public abstract String getSeparator();
   public abstract void saveTraceWindowState( String taille, String position, boolean bMaximisee, boolean bLaisseCarctInterdit, boolean bAscenseurVisible, boolean bSauverTailleOuverture );
   public abstract void saveWindowLayout( String nomFen, String largeur, String indiceCreation, String indiceAffichage, String largeurInitiale, String largeurAffichage, String visible, String checkSum, boolean poids );
   public abstract void setValue( String chemin, String valeur );
   public abstract String getValue( String chemin );
   public abstract String[] splitPath( String nomCompletEntree );
   public abstract void saveWindowState( String nomFen, String nomEtatFenTaille, String nomEtatFenPosition, String nomEtatFenMaxi, String checkSum );
   public abstract WDEntier4[] getColumnState( UIObject colonne );
   public abstract WDEntier4 getStoredWidth( PersistentField champEntree );
   public abstract String getFieldValue( PersistentField champEntree, String cle );
   public abstract void setFieldValue( PersistentField champEntree, String cle, String valeur );
   public abstract String getNodePath( UIObject objet );
   public abstract boolean supprimerTout();
   public abstract String getFieldVal( PersistentField champEntree );
   public abstract void setFieldVal( PersistentField champEntree, String valeur );
   public abstract WDEntier4[] getWindowState( WDFenetre fen );

   /**
    * The containers between the window and the field, outermost first, each preceded by the
    * separator, after the prefix: "" for a field placed on its window, ".ZR" for a field of the
    * repeating zone ZR.
    */
   protected String buildPath( String prefixe, FieldElement champ, String separateur )
   {
      // The walk starts at the field's parent, so the field's own name never appears in the
      // result; the prefix goes in front of everything.
      StringBuilder chemin = new StringBuilder();
      // The walk stops at the first window above the field, or at the top if there is none, so
      // every container below the window is listed.
      for (UIObject pere = champ.getPere(); pere!=null && !pere.isFenetre(); pere = pere.getPere())
      {
         // The walk goes innermost first, so each name is put at the front. With separator "." and
         // containers G2 holding G1, the result is prefix + ".G2.G1".
         chemin.insert(0, separateur+pere.getName());
      }
      return prefixe+chemin;
   }

   /** The node of the column's table, then "." and the column's name. */
   protected String getColumnPath( UIObject colonne )
   {
      // The separator here is always ".", whatever getSeparator returns. A column COL_a whose
      // table's node is "FEN.TABLE" gives "FEN.TABLE.COL_a".
      return getNodePath(colonne.getPere())+"."+colonne.getName();
   }
}
