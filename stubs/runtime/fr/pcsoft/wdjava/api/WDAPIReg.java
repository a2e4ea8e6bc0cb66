// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ini.IniFile;

/** Settings in INI files (relative names are in the current directory). */
public class WDAPIReg
{
	public static WDObjet iniLit(String section, String cle, String defaut, String fichier)
	{
		return new WDChaineU(IniFile.readValue(section, cle, defaut, fichier));
	}

	public static WDObjet iniEcrit(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		return new WDBooleen(IniFile.writeValue(section, cle, valeur, fichier));
	}
}
