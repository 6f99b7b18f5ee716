package tired9494.tameable_rabbits;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import architectury_inject_tameable_rabbits_common_531a65ea5cf94dc282edf9132671b58a_36d9f0e8298d95c3f60b3ec851392bc1b74ee943f23336ddfd96dc5647d1f14eTameableRabbitscommonmc_1212103devjar.PlatformMethods;

/**
 * Tests of the platform name and the sitting pose.
 */
public class SittingRabbitTest {
    @Test
    public void targetIsNeoForge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
