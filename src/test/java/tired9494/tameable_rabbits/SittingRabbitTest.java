/*
 * Checks that the code reports NeoForge as its platform. Through SittingRabbitExample.render, it
 * also checks that sitting adults and babies are posed, while a standing rabbit's parts stay at
 * zero.
 */
package tired9494.tameable_rabbits;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.model.geom.ModelPart;

import org.junit.Test;

import architectury_inject_tameable_rabbits_common_531a65ea5cf94dc282edf9132671b58a_36d9f0e8298d95c3f60b3ec851392bc1b74ee943f23336ddfd96dc5647d1f14eTameableRabbitscommonmc_1212103devjar.PlatformMethods;

/**
 * Tests of the platform name and the sitting pose.
 */
public class SittingRabbitTest {
    @Test
    public void targetIsNeoForge() {
        // Expects the name reported by PlatformMethods to be exactly "neoforge".
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }

    @Test
    public void sittingAdultAndBabyArePosed() throws Exception {
        ModelPart adult = SittingRabbitExample.render("sitting");
        assertEquals(3.25F, adult.getChild("leftRearFoot").y, 1e-4F);
        assertEquals(-1.5708F, adult.getChild("body").zRot, 1e-4F);
        // The baby's rear foot offset, 1.625, is half the adult's 3.25.
        ModelPart baby = SittingRabbitExample.render("sitting-baby");
        assertEquals(1.625F, baby.getChild("leftRearFoot").y, 1e-4F);
        assertEquals(1.5F, baby.getChild("head").y, 1e-4F);
    }

    @Test
    public void standingRabbitIsLeftAtRest() throws Exception {
        // ModelPart fields start at zero, so an exact match with zero tolerance shows that nothing
        // moved the foot.
        ModelPart foot = SittingRabbitExample.render("standing").getChild("leftRearFoot");
        assertEquals(0.0F, foot.y, 0.0F);
        assertEquals(0.0F, foot.zRot, 0.0F);
    }
}
