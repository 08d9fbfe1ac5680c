/*
 * End-to-end tests that boot the desktop game on a thread of its own against a loopback server
 * socket and wait until it reaches MainScreen. Checks then run on the render thread through
 * onNextFrame, which returns their results through a FutureTask. They cover the connection, the
 * loaded atlas, disposal of the loading textures, the pixels under the loading label and the
 * widths NumberPlayer draws. startGame runs before every test, since each test reads the shared
 * game through BaseInfo.
 */
package com.ralvelio.jqkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.actor.NumberPlayer;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.desktop.DesktopLauncher;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.LoadingScreen;
import com.ralvelio.jqkpro.screens.MainScreen;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the game as DesktopLauncher does, in a real window, against a server socket of its own.
 */
public class MainGameTest {

    private static ServerSocket server;
    private static Socket client;
    private static Thread app;

    @BeforeClass
    public static void startGame() throws Exception {
        // Port 0 lets the system choose a free port, and binding to loopback keeps the socket
        // local.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Sixty seconds bound the wait in accept, so a game that never connects makes startGame
        // fail instead of hanging.
        server.setSoTimeout(60000);
        // This is set before launch so that NetworkUtil.connect reads this port through
        // Integer.getInteger.
        System.setProperty("jqkpro.port", String.valueOf(server.getLocalPort()));
        // Lwjgl3Application runs its loop inside main, so main gets a thread of its own.
        app = new Thread(() -> DesktopLauncher.main(new String[0]));
        app.start();
        // Returns once the game's network thread has connected.
        client = server.accept();
        // Polls up to 600 times at 100 ms, about a minute, for the switch to MainScreen; on
        // timeout it falls through and the assertions report the failure.
        for (int i = 0; i < 600 && !(BaseInfo.gI().game.getScreen() instanceof MainScreen); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopGame() throws Exception {
        // Ends the application loop so that main returns; join then waits at most ten seconds.
        Gdx.app.exit();
        app.join(10000);
        client.close();
        server.close();
    }

    @Test
    public void loadingScreenConnectsAndOpensMainScreen() throws Exception {
        MainGame game = BaseInfo.gI().game;
        assertSame(game.mainScreen, game.getScreen());
        assertNotNull(game.mainScreen);
        assertTrue(NetworkUtil.GI().connected);
        assertNotNull(ResourceManager.shared().atlasTuanTu);
        // The loading screen's textures are disposed once it has given way to MainScreen.
        assertEquals(0, (int) onNextFrame(() -> ((TextureRegionDrawable) LoadingScreen.m_loadBar.getDrawable())
                .getRegion().getTexture().getTextureObjectHandle()));
        // A new loading screen draws its white label over the dark band at y 60.
        int white = onNextFrame(() -> new LoadingScreen(game) {
            int whitePixelsUnderLabel() {
                // Sizes the viewport to the full 960x540 window before drawing, so the label lands
                // where the strip is read.
                resize(960, 540);
                draw(0);
                // Reads a 500x24 strip of the framebuffer starting at y 60.
                Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 60, 500, 24);
                int count = 0;
                for (int x = 0; x < 500; x++) {
                    for (int y = 0; y < 24; y++) {
                        Color color = new Color(pixmap.getPixel(x, y));
                        // A pixel counts as white only when all three channels are above 0.8.
                        count += color.r > 0.8f && color.g > 0.8f && color.b > 0.8f ? 1 : 0;
                    }
                }
                pixmap.dispose();
                // Disposed here because this throwaway screen is never set on the game.
                dispose();
                return count;
            }
        }.whitePixelsUnderLabel());
        assertTrue(white > 0);
    }

    @Test
    public void numberPlayerFillsTotalOverFullOfTheShadow() throws Exception {
        List<Float> half = drawnWidths(3, 6);
        assertEquals(2, half.size());
        // With total 3 of full 6, the second patch is half as wide as the first, since 3 / 6 =
        // 0.5.
        assertEquals(half.get(0) / 2, half.get(1), 0.001f);
        // With total and full both 0, only one patch is drawn.
        assertEquals(1, drawnWidths(0, 0).size());
    }

    /**
     * Draws NumberPlayer(total, full) on the render thread and gives the width of each patch drawn.
     */
    private static List<Float> drawnWidths(float total, float full) throws Exception {
        return onNextFrame(() -> {
            List<Float> widths = new ArrayList<>();
            SpriteBatch batch = new SpriteBatch() {
                @Override
                public void draw(Texture texture, float[] vertices, int offset, int count) {
                    // The smallest and largest x give the horizontal extent of the patch.
                    float min = Float.MAX_VALUE;
                    float max = -Float.MAX_VALUE;
                    // Each SpriteBatch vertex takes five floats (x, y, packed colour, u, v), so
                    // stepping by 5 visits every x coordinate.
                    for (int i = offset; i < offset + count; i += 5) {
                        min = Math.min(min, vertices[i]);
                        max = Math.max(max, vertices[i]);
                    }
                    widths.add(max - min);
                }
            };
            new NumberPlayer(total, full).draw(batch, 1);
            batch.dispose();
            return widths;
        });
    }

    /**
     * Runs call on the render thread on the next frame, after the runnables posted in this one.
     */
    private static <T> T onNextFrame(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // Posting a runnable that in turn posts the task defers the task to the following frame,
        // after any runnables already queued in this one.
        Gdx.app.postRunnable(() -> Gdx.app.postRunnable(task));
        // Waits at most ten seconds, and get rethrows a failure of the call wrapped in an
        // ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }
}
