/*
 * Defines the main window, whose only field is a button labelled "Communication" at the top.
 * creerChamps must run before initialiserObjet, which initialises the button, adds it under
 * "BTN_comm" and then completes the window. The nested WDActiviteFenetre is the activity that
 * shows the window kept in the GWDPinterplan instance.
 */
package com.jaltarel.fr.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_main extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPinterplan.getInstance().mWD_FEN_main;
		}
	}
	class GWDBTN_comm extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_main.this.getWDFenetreThis());
			super.setNom("BTN_comm");
			super.setLibelle("Communication");
			super.setPositionInitiale(0, 4);
			super.setTailleInitiale(360, 48);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	protected void creerChamps()
	{
		mWD_BTN_comm = new GWDBTN_comm();
	}
	public void initialiserObjet()
	{
		super.setNom("FEN_main");
		super.setCouleurFond(16777215);
		mWD_BTN_comm.initialiserObjet();
		super.ajouter("BTN_comm", mWD_BTN_comm);
		super.terminerInitialisation();
	}
	public GWDBTN_comm mWD_BTN_comm;
}
