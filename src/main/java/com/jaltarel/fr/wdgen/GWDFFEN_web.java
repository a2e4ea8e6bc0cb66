/*
 * A WDFenetre subclass that adds no fields, methods or behaviour.
 */
package com.jaltarel.fr.wdgen;

public class GWDFFEN_web extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
}
