// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types.database;

/** A query data source: the app names it, runs its SQL through hExecuteRequeteSQL and reads nothing back. */
public class WDSourceDonnees
{
	public void initSource(String nom, String connexion, boolean bLocal)
	{
	}
}
