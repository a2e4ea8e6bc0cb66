/*
 * Implements drawing functions as static entry points that check their parameters and draw on an
 * in-memory image. Each function opens a WDContexte named after the function and closes it in
 * finally, so the context ends on every exit path, including raised errors. Overloads with an
 * ambiguous first parameter test its type with checkType to tell a target from a shape or size,
 * then delegate to the complete overload. Drawing goes to the current image when no target is
 * given, otherwise to the ImageMemoire of the resolved CibleDessin, and the private check helpers
 * report a bad parameter by its position.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ParameterException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.Forme;
import fr.pcsoft.wdjava.core.types.Numerique;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.ui.UiException;
import fr.pcsoft.wdjava.ui.cadre.WDCadreWL;
import fr.pcsoft.wdjava.ui.champs.ChampInterface;
import fr.pcsoft.wdjava.ui.champs.ChampView;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.champs.image.ChampImage;
import fr.pcsoft.wdjava.ui.dessin.CibleDessin;
import fr.pcsoft.wdjava.ui.dessin.ImageMemoire;
import fr.pcsoft.wdjava.ui.dessin.WDFond;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.dessin.WDPolygone;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.ui.utils.CaptureUtils;
import fr.pcsoft.wdjava.ui.utils.ChampUtils;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

public class WDAPIDessin extends WDAPIDessin_Commun {
	
	/**
	 * The rectangle is converted in place from control coordinates to image coordinates, then
	 * returned as a new rectangle value.
	 */
	static public WDObjet coordonneeChampImageVersImage(WDObjet champ, WDObjet rectangle) {
	    WDContexte ctx = ContextManager.begin("COORDONNEE_CHAMP_IMAGE_VERS_IMAGE", 4);
	    try { 
	      ChampImage imageChamp = getChampImage(champ, 1);
	      WDGraphicObjects.Rect rect = WDGraphicObjects.Rect.createFromRectWL(checkRectangle(rectangle, 2));
	      imageChamp.convertRectViewToImage(rect);
	      return rect.toRectWL();
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * Reverse of coordonneeChampImageVersImage: image coordinates are converted in place to
	   * control coordinates.
	   */
	  static public WDObjet coordonneeImageVersChampImage(WDObjet champ, WDObjet rectangle) {
	    WDContexte ctx = ContextManager.begin("COORDONNEE_IMAGE_VERS_CHAMP_IMAGE", 4);
	    try {
	      ChampImage imageChamp = getChampImage(champ, 1);
	      WDGraphicObjects.Rect rect = WDGraphicObjects.Rect.createFromRectWL(checkRectangle(rectangle, 2));
	      imageChamp.convertRectImageToView(rect);
	      return rect.toRectWL();
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * Draws on the current image with no frame or background; the delegated overload opens a
	   * second context nested in this one.
	   */
	  static public void dCadre(WDObjet rectangle) {
	    WDContexte ctx = ContextManager.begin("D_CADRE", 4);
	    try {
	      dCadre(checkRectangle(rectangle, 1), null, null);
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  static public void dCadre(WDObjet param1, WDObjet param2) {
	    dCadre(param1, param2, null);
	  }
	  
	  /**
	   * The type of param1 decides the meaning of the rest: a rectangle means the current image,
	   * with param2 as frame and param3 as background; anything else is a target, with param2 as
	   * rectangle, param3 as frame and no background. For example dCadre(target, rect, frame)
	   * takes the second path.
	   */
	  static public void dCadre(WDObjet param1, WDObjet param2, WDObjet param3) {
	    WDContexte ctx = ContextManager.begin("D_CADRE", 4);
	    try {
	      WDCadreWL cadre;
	      ImageMemoire imageMemoire;
	      WDFond fond = null;
	      WDRectangle rectangle = param1.checkType(WDRectangle.class);
	      if (rectangle != null) {
	        imageMemoire = getImageCourante();
	        cadre = (param2 != null) ? checkCadre(param2, 2) : null;
	        if (param3 != null)
	          fond = checkFond(param3, 3); 
	      } else {
	        imageMemoire = getCibleDessin(param1, 1).getImageMemoire(3);
	        rectangle = checkRectangle(param2, 2);
	        if (param3 != null) {
	          cadre = checkCadre(param3, 3);
	        } else {
	          cadre = null;
	        } 
	        fond = null;
	      } 
	      // The frame is drawn from the rectangle's origin, width and height; cadre and fond are
	      // null when the optional arguments were omitted.
	      imageMemoire.dessinerCadre(rectangle.getXCoord(), rectangle.getYCoord(), rectangle
	          
	          .getWidth(), rectangle.getHeight(), cadre, fond);
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * Unlike the three-argument overload, frame and background are both required here, since
	   * checkCadre and checkFond raise an error for a null value.
	   */
	  static public void dCadre(WDObjet cible, WDObjet rectangle, WDObjet cadre, WDObjet fond) {
	    WDContexte ctx = ContextManager.begin("D_CADRE", 4);
	    try {
	      CibleDessin cadEdit = getCibleDessin(cible, 1);
	      WDRectangle rect = checkRectangle(rectangle, 2);
	      cadEdit.getImageMemoire(3).dessinerCadre(rect.getXCoord(), rect.getYCoord(), rect.getWidth(), rect.getHeight(), checkCadre(cadre, 3), checkFond(fond, 4));
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * Captures the control's container view as an image; any failure, including a control that
	   * is not a ChampView, is reported as an error on parameter 1 and null is returned.
	   */
	  static public WDObjet dCopieImageChamp(WDObjet valeur) {
	    WDContexte ctx = ContextManager.begin("D_COPIE_IMAGE_CHAMP", 4);
	    try {
	      ChampInterface champ = ChampUtils.getChamp(valeur, ChampInterface.class);
	      return new WDImage(CaptureUtils.captureView(((ChampView) champ).getCompConteneur()));
	    } catch (Exception e) {
	      WDErreurManager.raiseError(Messages.getMessage("ERREUR_PASSAGE_PARAM", String.valueOf(1)), e.getMessage());
	      return null;
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  static public WDObjet dCopieImageFenetre() {
	    return dCopieImageFenetre(null);
	  }
	  
	  /**
	   * Only a ParameterException from resolving the window becomes an error on parameter 1; other
	   * exceptions propagate after the context ends.
	   */
	  static public WDObjet dCopieImageFenetre(WDObjet fenetre) {
	    WDContexte ctx = ContextManager.begin("#D_COPIE_IMAGE_FENETRE", 4);
	    try {
	      Fenetre fen = ChampUtils.getFenetre(fenetre, true, true);
	      return new WDImage(CaptureUtils.captureFenetre(fen));
	    } catch (ParameterException e) {
	      WDErreurManager.raiseError(Messages.getMessage("#ERREUR_PASSAGE_PARAM", String.valueOf(1)), e.getMessage());
	      return null;
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * Blurs the current image with no zone and the default size of 10.
	   */
	  static public void dFlou() {
	    dFlou(null, null, 10);
	  }
	  
	  /**
	   * A rectangle or polygon becomes the zone on the current image with size 10, a number
	   * becomes the size, and anything else is taken as the target; for example dFlou(5) ends as
	   * dFlou(null, null, 5).
	   */
	  static public void dFlou(WDObjet param1) {
	    Forme tabForme = null;
	    WDRectangle rect = param1.checkType(WDRectangle.class);
	    if (rect == null) {
	      WDPolygone poly = param1.checkType(WDPolygone.class);
	      if (poly == null) {
	        Numerique taille = param1.checkType(Numerique.class);
	        if (taille != null) {
	          dFlou(null, null, param1.getInt());
	        } else {
	          dFlou(param1, null, 10);
	        } 
	        return;
	      } 
	      tabForme = poly;
	    } else {
	      tabForme = rect;
	    } 
	    dFlou(null, tabForme, 10);
	  }
	  
	  /**
	   * When param1 is a shape, param2 is the size; otherwise param1 is the target and param2 is
	   * either the size or, if not numeric, the zone blurred with size 10.
	   */
	  static public void dFlou(WDObjet param1, WDObjet param2) {
	    Forme tabForme = null;
	    WDRectangle rect = param1.checkType(WDRectangle.class);
	    if (rect == null) {
	      WDPolygone poly = param1.checkType(WDPolygone.class);
	      if (poly == null) {
	        Numerique taille = param2.checkType(Numerique.class);
	        if (taille != null) {
	          dFlou(param1, null, param2.getInt());
	        } else {
	          dFlou(param1, param2, 10);
	        } 
	        return;
	      } 
	      tabForme = poly;
	    } else {
	      tabForme = rect;
	    } 
	    dFlou(null, tabForme, param2.getInt());
	  }
	  
	  /**
	   * A null target selects the current image; if no image is obtained, the call does nothing
	   * and reports no error.
	   */
	  static public void dFlou(WDObjet cible, WDObjet zone, int taille) {
	    WDContexte ctx = ContextManager.begin("D_FLOU", 4);
	    try {
	      ImageMemoire imageObjet;
	      if (cible == null) {
	        imageObjet = getImageCourante();
	      } else {
	        imageObjet = getCibleDessin(cible, 1).getImageMemoire(1);
	      } 
	      if (imageObjet != null)
	        imageObjet.blur(zone, taille); 
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  static public WDObjet dModifieContraste(WDObjet source, double pourcentage) {
	    return dModifieContraste(source, pourcentage, null);
	  }
	  
	  static public WDObjet dModifieContraste(WDObjet source, double pourcentage, WDObjet destination) {
	    WDContexte ctx = ContextManager.begin("D_MODIFIE_CONTRASTE", 4);
	    try {
	      CibleDessin cad1 = getCibleDessin(source, 1);
	      CibleDessin cad2 = null;
	      if (destination != null)
	        cad2 = getCibleDessin(destination, 2); 
	      // The percentage is clamped to the range -100 to 100 then truncated toward zero, so
	      // 150.7 gives 100 and -42.9 gives -42.
	      int valPourcentage = (int)Math.min(100.0D, Math.max(-100.0D, pourcentage));
	      // A distinct destination receives a painter built from the source with the contrast
	      // changed; with no destination, or the same one, the source image is changed in place.
	      if (cad1 != cad2 && cad2 != null) {
	        ImagePeintre bPeintre = cad1.getImagePeintre(0, true);
	        if (bPeintre != null && bPeintre.modifierContraste(valPourcentage)) {
	          cad2.setImagePeintre(bPeintre);
	          return new WDBooleen(true);
	        } 
	      } else {
	        ImageMemoire img = cad1.getImageMemoire(1);
	        if (img != null)
	          return new WDBooleen(img.modifierContraste(valPourcentage)); 
	      } 
	      // Reached when the painter is missing, the contrast change fails, or the source has no
	      // image.
	      return new WDBooleen(false);
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  static public WDObjet dRedresse(WDObjet cible, WDObjet zonePerspective) {
	    return dRedresse(cible, zonePerspective, null);
	  }
	  
	  /**
	   * Both zones accept a rectangle, used through its corner points, or a polygon, used through
	   * its points; any other type raises a syntax error and returns null. A null zoneTaille is
	   * passed on as null.
	   */
	  static public WDObjet dRedresse(WDObjet cible, WDObjet zonePerspective, WDObjet zoneTaille) {
	    WDContexte ctx = ContextManager.begin("D_REDRESSE", 4);
	    try {
	      WDGraphicObjects.Point[] rectPerspective, rectTaille;
	      WDRectangle rect = zonePerspective.checkType(WDRectangle.class);
	      if (rect != null) {
	        rectPerspective = rect.getCornerPoints();
	      } else {
	        WDPolygone poly = zonePerspective.checkType(WDPolygone.class);
	        if (poly != null) {
	          rectPerspective = poly.getPoints();
	        } else {
	          WDErreurManager.raiseMessageError(Messages.getMessage("AUCUNE_SYNTAXE", Messages.getNomFonction("D_REDRESSE")));
	          return null;
	        } 
	      } 
	      if (zoneTaille != null) {
	        rect = zoneTaille.checkType(WDRectangle.class);
	        if (rect != null) {
	          rectTaille = rect.getCornerPoints();
	        } else {
	          WDPolygone poly = zoneTaille.checkType(WDPolygone.class);
	          if (poly != null) {
	            rectTaille = poly.getPoints();
	          } else {
	            WDErreurManager.raiseMessageError(Messages.getMessage("AUCUNE_SYNTAXE", Messages.getNomFonction("D_REDRESSE")));
	            return null;
	          } 
	        } 
	      } else {
	        rectTaille = null;
	      } 
	      getCibleDessin(cible, 1).redresser(rectPerspective, rectTaille);
	      return new WDBooleen(true);
	    } catch (UiException e) {
	      // A UiException from the correction is raised as an error and false is returned.
	      WDErreurManager.raiseException(e);
	      return new WDBooleen(false);
	    } finally {
	      ctx.end();
	    } 
	  }
	  
	  /**
	   * If the value is null or not a frame, an error is raised for the parameter at that position. If
	   * raiseError returns, null is passed back to the caller.
	   */
	  private static WDCadreWL checkCadre(WDObjet valeur, int position) {
	    WDCadreWL cadre = null;
	    if (valeur != null)
	      cadre = valeur.checkType(WDCadreWL.class); 
	    if (cadre == null)
	      WDErreurManager.raiseError(Messages.getMessage("ERREUR_PASSAGE_PARAM", String.valueOf(position)), Messages.getMessage("CONVERSION_IMPOSSIBLE", (valeur != null) ? valeur.getNomType() : "", Messages.getLibelle("CADRE")));
	    return cadre;
	  }
	  
	  /**
	   * Same rule as checkCadre for a background value: a null or non-background argument raises
	   * an error naming the position.
	   */
	  private static WDFond checkFond(WDObjet valeur, int position) {
	    WDFond fond = null;
	    if (valeur != null)
	      fond = valeur.checkType(WDFond.class); 
	    if (fond == null)
	      WDErreurManager.raiseError(Messages.getMessage("ERREUR_PASSAGE_PARAM", String.valueOf(position)), Messages.getMessage("CONVERSION_IMPOSSIBLE", (valeur != null) ? valeur.getNomType() : "", Messages.getLibelle("FOND")));
	    return fond;
	  }
	  
	  /**
	   * Same rule for rectangles; the message names the rectangle type as the expected one and
	   * uses an empty type name for a null value.
	   */
	  private static WDRectangle checkRectangle(WDObjet valeur, int position) {
	    WDRectangle rect = null;
	    if (valeur != null)
	      rect = valeur.checkType(WDRectangle.class); 
	    if (rect == null)
	      WDErreurManager.raiseError(Messages.getMessage("ERREUR_PASSAGE_PARAM", String.valueOf(position)), Messages.getMessage("CONVERSION_IMPOSSIBLE", (valeur != null) ? valeur.getNomType() : "", Messages.getLibelle("RECTANGLE")));
	    return rect;
	  }
}
