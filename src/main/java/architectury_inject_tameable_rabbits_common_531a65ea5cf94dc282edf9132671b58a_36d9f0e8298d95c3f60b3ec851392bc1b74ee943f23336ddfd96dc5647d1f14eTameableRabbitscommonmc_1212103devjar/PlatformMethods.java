/*
 * Reports the loader target this build runs on, as a fixed string naming NeoForge.
 */
package architectury_inject_tameable_rabbits_common_531a65ea5cf94dc282edf9132671b58a_36d9f0e8298d95c3f60b3ec851392bc1b74ee943f23336ddfd96dc5647d1f14eTameableRabbitscommonmc_1212103devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
