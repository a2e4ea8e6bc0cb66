/*
 * Stores persistence data for windows, fields, columns and the trace window in an INI file whose
 * path is resolved once in the constructor. Every read and write goes through IniFile with that
 * path. Free-form paths are split by splitPath into a section and a key. Field and column sections
 * are named by getNodePath, which also records the name on the object. Field reads compare the
 * stored QUID and Checksum with the field's own values and return null on any mismatch, so
 * setFieldValue must have written those entries first. Newlines and carriage returns are escaped
 * as backslash sequences on write and restored on read.
 */
package fr.pcsoft.wdjava.persistance;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.FieldElement;
import fr.pcsoft.wdjava.ui.UIObject;

import java.io.File;

public class IniPersistence extends Persistence
{
   /**
    * Resolved once by the constructor; every IniFile call in this class targets it, and
    * supprimerTout deletes this file.
    */
   private String  filePath = "";

   /**
    * Section used by splitPath when the path has no separator, e.g. "Couleur" becomes
    * {"GLOBAL","Couleur"}.
    */
   private static final String DEFAULT_SECTION = "GLOBAL";
   /**
    * Section holding the trace window keys, shared by getTraceWindowState and
    * saveTraceWindowState.
    */
   private static final String TRACE_WINDOW_SECTION = "WinDev___Fenêtre_de_Trace";


   protected IniPersistence( String cheminFichier )
   {
      super();
      filePath = FileUtils.resolvePath(cheminFichier);
   }

   /**
    * The first attempt writes a null key and value to a section named by the whole dotted path,
    * e.g. "A.B.C" splits to {"A.B","C"} and targets section "A.B.C". Only if IniFile reports
    * failure does it write a null value to key "C" of section "A.B". The result is that of the
    * last write made.
    */
   @Override
   public boolean deleteEntry( String nomEntree )
   {
      String[] tabCles = splitPath(nomEntree);

      String chemin = tabCles[0]+"."+tabCles[1];
      boolean bResultat = IniFile.writeValue(chemin,WDObjet.NULL,WDObjet.NULL,filePath);

      if (!bResultat)
      {
         //Cas d'erreur : on tente un effacement de la clé
         bResultat = IniFile.writeValue(tabCles[0],new WDChaine(tabCles[1]),WDObjet.NULL,filePath);
      }
      return bResultat;
   }

   @Override
   public WDEntier4[] getTraceWindowState()
   {
      // Eight slots: 0-1 size, 2-3 position, 4 maximised flag, 5 control-character flag, 6
      // horizontal scrollbar, 7 save-size flag. Missing entries leave their slots null.
      WDEntier4[] resSize = new WDEntier4[8];
      String valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"TailleOuverture",null,filePath);
      if (valeur!=null)
      {
         String[] tabValeur = valeur.split(",");
         // Size and position are stored as "x,y", e.g. "800,600" gives [0]=800 and [1]=600. A
         // value with fewer than two comma parts leaves both slots null.
         if (tabValeur.length>=2)
         {
            resSize[0] = new WDEntier4(tabValeur[0]);
            resSize[1] = new WDEntier4(tabValeur[1]);
         }
      }
      valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"PositionOuverture",null,filePath);
      if (valeur!=null)
      {
         String[] tabValeur = valeur.split(",");
         if (tabValeur.length>=2)
         {
            resSize[2] = new WDEntier4(tabValeur[0]);
            resSize[3] = new WDEntier4(tabValeur[1]);
         }
      }
      valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"MaximiseeOuverture",null,filePath);
      if (valeur!=null)
      {
         resSize[4] = new WDEntier4(valeur);
      }
      valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"LaisseCaractControle",null,filePath);
      if (valeur!=null)
      {
         resSize[5] = new WDEntier4(valeur);
      }
      valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"AscenseurH",null,filePath);
      if (valeur!=null)
      {
         resSize[6] = new WDEntier4(valeur);
      }
      valeur = IniFile.readValue(TRACE_WINDOW_SECTION,"SauverTailleOuverture",null,filePath);
      if (valeur!=null)
      {
         resSize[7] = new WDEntier4(valeur);
      }
      return resSize;
   }

   /**
    * setFieldValue compares a field's recorded storage type with this value to detect a node name
    * computed by another storage.
    */
   @Override
   public int getStorageType()
   {
      return 3;
   }

   @Override
   public String getSeparator()
   {
      return ".";
   }

   @Override
   public void saveTraceWindowState( String taille, String position, boolean bMaximisee, boolean bLaisseCarctInterdit, boolean bAscenseurVisible, boolean bSauverTailleOuverture )
   {
      // Size, position and maximised state are only overwritten when saving the size is requested.
      // The three flags below are always written, so SauverTailleOuverture=false is stored too.
      if(bSauverTailleOuverture)
      {
         IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("TailleOuverture"),new WDChaine(taille),filePath);
         IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("PositionOuverture"),new WDChaine(position),filePath);
         IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("MaximiseeOuverture"),new WDChaine(bMaximisee),filePath);
      }
      IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("LaisseCaractControle"),new WDChaine(bLaisseCarctInterdit),filePath);
      IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("AscenseurH"),new WDChaine(bAscenseurVisible),filePath);
      IniFile.writeValue(TRACE_WINDOW_SECTION,new WDChaine("SauverTailleOuverture"),new WDChaine(bSauverTailleOuverture),filePath);
   }

   /**
    * These keys are read back by getStoredWidth (Largeur, Checksum) when poids is false, and by
    * getColumnState when poids is true.
    */
   @Override
   public void saveWindowLayout( String nomFen, String largeur, String indiceCreation, String indiceAffichage, String largeurInitiale, String largeurAffichage, String visible, String checkSum, boolean poids )
   {
      WDChaine nomParaVisible;
      WDChaine valeurVisible;

      if( !poids )
      {
         IniFile.writeValue(nomFen,new WDChaine("Largeur"),new WDChaine(largeur),filePath);
         nomParaVisible = new WDChaine("Checksum");
         valeurVisible = new WDChaine(checkSum);
      }
      else
      {
         IniFile.writeValue(nomFen,new WDChaine("IndiceCreation"),new WDChaine(indiceCreation),filePath);
         IniFile.writeValue(nomFen,new WDChaine("IndiceAffichageOuverture"),new WDChaine(indiceAffichage),filePath);
         IniFile.writeValue(nomFen,new WDChaine("LargeurInitiale"),new WDChaine(largeurInitiale),filePath);
         IniFile.writeValue(nomFen,new WDChaine("LargeurAffichageOuverture"),new WDChaine(largeurAffichage),filePath);
         nomParaVisible = new WDChaine("VisibleOuverture");
         valeurVisible = new WDChaine(visible);
      }
      // Writes Checksum or VisibleOuverture, depending on the branch taken above.
      IniFile.writeValue(nomFen,nomParaVisible,valeurVisible,filePath);
   }

   @Override
   public void setValue( String chemin, String valeur )
   {
      String[] tabValeurs = splitPath(chemin);
      //Les caractères spéciaux sont remplacés par leur code
      valeur = valeur.replaceAll("\n","\\\\n").replaceAll("\r","\\\\r");
      IniFile.writeValue(tabValeurs[0],new WDChaine(tabValeurs[1]),new WDChaine(valeur),filePath);
   }

   @Override
   public String getValue( String chemin )
   {
      String[] tabValeurs = splitPath(chemin);
      String resultat = IniFile.readValue(tabValeurs[0], tabValeurs[1], null,filePath);
      if (resultat!=null)
      {
         //Les caractères spéciaux sont remplacés
         resultat = resultat.replaceAll("(\\\\n)","\n").replaceAll("(\\\\r)","\r");
      }
      return resultat;
   }

   /**
    * Backslashes and slashes are treated as dots, then the path is cut at the last dot. For
    * example, "Fen/Champ.Val" gives {"Fen.Champ","Val"}. A trailing dot gives an empty key: "A."
    * gives {"A",""}. A null or dot-free name falls back to the GLOBAL section.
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
      int prf = nomCompletEntree.lastIndexOf(".");
      if (prf>-1)
      {
         String value = nomCompletEntree.substring(prf+1,nomCompletEntree.length());
         return new String[]{nomCompletEntree.substring(0,prf),value};
      }
      return new String[]{DEFAULT_SECTION,nomCompletEntree};
   }

   /**
    * Writes the keys that getWindowState reads. The stored Checksum must equal the window's
    * checksum for getWindowState to return anything.
    */
   @Override
   public void saveWindowState( String nomFen, String nomEtatFenTaille, String nomEtatFenPosition, String nomEtatFenMaxi, String checkSum )
   {
      IniFile.writeValue(nomFen,new WDChaine("TailleOuverture"),new WDChaine(nomEtatFenTaille),filePath);
      IniFile.writeValue(nomFen,new WDChaine("PositionOuverture"),new WDChaine(nomEtatFenPosition),filePath);
      IniFile.writeValue(nomFen,new WDChaine("MaximiseeOuverture"),new WDChaine(nomEtatFenMaxi),filePath);
      IniFile.writeValue(nomFen,new WDChaine("Checksum"),new WDChaine(checkSum),filePath);
   }

   /**
    * Slots 0-4 hold creation index, opening display index, initial width, opening display width
    * and visibility. They are read from the keys saveWindowLayout writes when poids is true.
    * Unlike the field readers, no checksum is compared here.
    */
   @Override
   public WDEntier4[] getColumnState( UIObject colonne )
   {
      String nomNoeud = getNodePath(colonne);


      WDEntier4[] result = new WDEntier4[5];

      String valeur = IniFile.readValue( nomNoeud, "IndiceCreation",null,filePath);
      if (valeur!=null)
      {
         result[0]=new WDEntier4(valeur);
      }

      valeur = IniFile.readValue( nomNoeud, "IndiceAffichageOuverture",null,filePath);
      if (valeur!=null)
      {
         result[1]=new WDEntier4(valeur);
      }

      valeur = IniFile.readValue( nomNoeud, "LargeurInitiale",null,filePath);
      if (valeur!=null)
      {
         result[2]=new WDEntier4(valeur);
      }

      valeur = IniFile.readValue( nomNoeud, "LargeurAffichageOuverture",null,filePath);
      if (valeur!=null)
      {
         result[3]=new WDEntier4(valeur);
      }

      valeur = IniFile.readValue( nomNoeud, "VisibleOuverture",null,filePath);
      if (valeur!=null)
      {
         result[4]=new WDEntier4(valeur);
      }
      return result;
   }

   /**
    * A missing Checksum reads as "". Any difference from the field's checksum returns null, so a
    * width saved for another field layout is ignored.
    */
   @Override
   public WDEntier4 getStoredWidth( PersistentField champEntree )
   {
      String nodePath = getNodePath(champEntree);
      String checksum = IniFile.readValue( nodePath, "Checksum", "",filePath);
      if (!checksum.equals(champEntree.getChecksum()))
      {
         return null;
      }
      String value = new WDChaine(IniFile.readValue(nodePath,"Largeur",null,filePath)).getString();
      return new WDEntier4(value);
   }

   @Override
   public String getFieldValue( PersistentField champEntree, String cle )
   {
      String nodePath = getNodePath(champEntree);
      String nodeQUID = IniFile.readValue( nodePath, "QUID", "",filePath);
      String checksum = IniFile.readValue( nodePath, "Checksum", "",filePath);
      // The QUID is stored and compared as the decimal text of getQUID(), built by string
      // concatenation.
      if (!nodeQUID.equals(champEntree.getQUID()+"") || !checksum.equals(champEntree.getChecksum()))
      {
         return null;
      }
      String value = IniFile.readValue( nodePath, cle, null,filePath);
      if (value!=null)
      {
         //Les caractères spéciaux sont remplacés
         value = value.replaceAll("(\\\\n)","\n").replaceAll("(\\\\r)","\r");
      }
      return value;
   }

   /**
    * Reuses the node name cached on the field unless it is empty or was computed for another
    * storage type; in that case it is recomputed and cached. Writing QUID and Checksum after the
    * value is what lets getFieldValue accept the value later. valeur must be non-null.
    */
   @Override
   public void setFieldValue( PersistentField champEntree, String cle, String valeur )
   {
      String nomNoeud = champEntree.getNomNoeudPersistance();
      if (nomNoeud.equals("") || champEntree.getTypeSupportPersistance()!=getStorageType())
      {
         nomNoeud = getNodePath(champEntree);
         champEntree.setNomNoeudPersistance(nomNoeud,getStorageType());
      }
      //Les caractères spéciaux sont remplacés par leur code
      valeur = valeur.replaceAll("\n","\\\\n").replaceAll("\r","\\\\r");
      IniFile.writeValue(nomNoeud,new WDChaine(cle),new WDChaine(valeur),filePath);
      IniFile.writeValue(nomNoeud,new WDChaine("QUID"),new WDChaine(champEntree.getQUID()+""),filePath);
      IniFile.writeValue(nomNoeud,new WDChaine("Checksum"),new WDChaine(champEntree.getChecksum()),filePath);
   }

   /**
    * For a window, the path is its name. For a column, it is the parent's node path plus "." plus
    * its name. For a field, it is the window name, then the buildPath result, then "." plus its
    * name. Any other object yields an empty path. For example, field "Saisie" in window "FEN" with
    * an empty buildPath gives "FEN.Saisie" before normalization.
    */
   @Override
   public String getNodePath( UIObject objet )
   {
      StringBuffer finalPath = new StringBuffer("");

      if (!objet.isFenetre())
      {
         String fenMere = "";

         if (objet.isColonne())
         {
            //Si l'objet est une colonne, on récupère le nom du noeud parent et on ajoute le nom de l'objet
            fenMere = getNodePath(objet.getPere());
            finalPath.append(fenMere);
            finalPath.append(".");
            finalPath.append(objet.getName());
         }
         else
         if (objet.isChamp())
         {
            //Si l'objet est un champ, on détermine le nom de son noeud. Par défaut,
            //l'objet est ajouté directement à la fenêtre propriétaire
            fenMere = (objet.getFenetreMere()).getNomFenetre();
            finalPath.append(fenMere);
            fenMere = buildPath("", (FieldElement)objet, ".");
            finalPath.append(fenMere);
            finalPath.append(".");
            finalPath.append(objet.getName());
         }
      }
      else
      {
         finalPath.append(objet.getName());
      }

      String chemin = StringUtils.normalizeName(finalPath.toString());
      // Caches the name on the object so setFieldValue can skip recomputing it while the storage
      // type stays 3.
      objet.setNomNoeudPersistance(chemin,getStorageType());
      return chemin;
   }

   @Override
   public boolean supprimerTout()
   {
      // Returns false both when the file does not exist and when deletion fails.
      File f = new File(filePath);
      if (f.exists())
      {
         return f.delete();
      }
      return false;
   }

   @Override
   public String getFieldVal( PersistentField champEntree )
   {
      // A field's own value is kept under the key "Val" of its node.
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
      // A checksum mismatch returns null before any slot is read. Otherwise slots 0-1 come from
      // TailleOuverture, 2-3 from PositionOuverture and 4 from MaximiseeOuverture, with missing or
      // malformed entries left null.
      String nomNoeud = getNodePath(fen);
      WDEntier4[] result = new WDEntier4[5];

      String checksum = IniFile.readValue( nomNoeud, "Checksum", "",filePath);
      if (!checksum.equals(fen.getChecksum()))
      {
         return null;
      }

      String valeur = IniFile.readValue( nomNoeud, "TailleOuverture", null,filePath);
      if (valeur!=null)
      {
         String[] tabValeur = valeur.split(",");
         if (tabValeur.length>=2)
         {
            result[0] = new WDEntier4(tabValeur[0]);
            result[1] = new WDEntier4(tabValeur[1]);
         }
      }

      valeur = IniFile.readValue( nomNoeud, "PositionOuverture", null,filePath);
      if (valeur!=null)
      {
         String[] tabValeur = valeur.split(",");
         if (tabValeur.length>=2)
         {
            result[2] = new WDEntier4(tabValeur[0]);
            result[3] = new WDEntier4(tabValeur[1]);
         }
      }

      valeur = IniFile.readValue( nomNoeud, "MaximiseeOuverture", null,filePath);
      if (valeur!=null)
      {
         result[4]=new WDEntier4(valeur);
      }
      return result;
   }

}
