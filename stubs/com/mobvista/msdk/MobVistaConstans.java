// Stand-in for the MobVista SDK, which is not served here: only the members this project calls.
package com.mobvista.msdk;

public class MobVistaConstans {
    public static boolean IS_DOWANLOAD_FINSH_PLAY;
}
