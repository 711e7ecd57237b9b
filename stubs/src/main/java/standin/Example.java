// Example: the stand-in host loads the mod, then each of its jobs runs once.
package standin;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import com.jalrenor.Jalrenor;
import com.jalrenor.client.RexMusic;
import com.jalrenor.entity.TRexEntity;
import com.jalrenor.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.ViewportEvent.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;

/**
 * Loads the mod through the host, logs a player in and takes the first rex within 40 blocks, ticks
 * an egg until it is gone, breaks a second egg east of that rex, renders a moving client rex, then
 * posts camera events, printing each result.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Host.load(Jalrenor.class);
        ServerLevel level = new ServerLevel(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(0.5, 64, 0.5, 0f, 0f);
        EVENT_BUS.post(new PlayerLoggedInEvent(player));
        TRexEntity rex = level.m_45976_(TRexEntity.class, new AABB(player.m_20183_()).m_82400_(40)).get(0);
        System.out.printf("login: rex at %.1f %.1f, %.1f blocks off, yaw %.0f%n", rex.m_20185_(), rex.m_20189_(), rex.m_20270_(player), rex.m_146908_());

        Block egg = ModBlocks.TREX_EGG.get();
        BlockPos pos = new BlockPos(3, 64, 3);
        level.m_7731_(pos, egg.m_49966_(), 3);
        int ticks = 0;
        for (; level.m_8055_(pos).m_60713_(egg); ticks++) level.runTicks(1);
        System.out.printf("egg: hatched after %d ticks into %d rex%n", ticks, level.m_45976_(TRexEntity.class, new AABB(pos)).size());

        pos = rex.m_20183_().m_121945_(Direction.EAST);
        level.m_7731_(pos, egg.m_49966_(), 3);
        egg.m_5707_(level, pos, level.m_8055_(pos), player);
        System.out.println("break: rex beside the egg targets the player: " + (rex.m_5448_() == player));

        ClientLevel client = new ClientLevel();
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(client);
        rex = ModEntities.TREX.get().m_20615_(client);
        rex.m_7678_(6, 0, 0, 0f, 0f);
        rex.m_20256_(new Vec3(0, 0, 0.3));
        client.m_7967_(rex);
        client.runTicks(3);
        int[] vertices = {0};
        Host.render(ModEntities.TREX.get(), rex, 0.5f, type -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) -> vertices[0]++);
        System.out.printf("render: %d vertices at clip time %.3f%n", vertices[0], rex.animTime);

        var angles = new ComputeCameraAngles(0f, 0f, 0f);
        var fov = new ComputeFov(70);
        EVENT_BUS.post(new ClientTickEvent(Phase.END));
        EVENT_BUS.post(angles);
        EVENT_BUS.post(fov);
        System.out.printf("camera: rex %.1f off; pitch %.3f roll %.3f fov %.3f%n", RexMusic.nearestDist, angles.getPitch(), angles.getRoll(), fov.getFOV());
    }
}
