/*
 * Shows the startup screen while the game's asset manager loads: an eased percentage label, a
 * growing fill over a fixed bar with a spinning star at its tip, and four pulsing images. Each
 * update advances loading. Once loading reports done, the screen starts the network connection and
 * the resource setup, each exactly once. It then keeps polling until the connection is up,
 * switches to a new MainScreen and schedules its own disposal.
 */
package com.ralvelio.jqkpro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.Actions;
import com.ralvelio.jqkpro.component.AlphaAction;
import com.ralvelio.jqkpro.component.Image;
import com.ralvelio.jqkpro.component.Label;
import com.ralvelio.jqkpro.component.RepeatAction;
import com.ralvelio.jqkpro.component.SequenceAction;
import com.ralvelio.jqkpro.component.Stage;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen {

    Image bkg;
    private Stage stage;
    Label lblWaiting;
    /**
     * Displayed progress in 0..1, eased toward the manager's real progress rather than jumping to
     * it.
     */
    float percent = 0;
    /**
     * Guards that make the connect and resource steps run only on the first frame where loading is
     * complete.
     */
    boolean isConnect = false;
    boolean isLoad = false;
    /**
     * Static, so the last created LoadingScreen's bar, fill and star are reachable from other
     * classes.
     */
    public static Image m_loadBar;
    public static Image m_loaded;
    public static Image load_star;
    NinePatch m_loadNine;
    TextureAtlas atlas;

    public LoadingScreen(MainGame game) {
        super(game);
        stage = new Stage(viewport);
        BaseInfo.gI().game = game;
        Texture bg = new Texture(Gdx.files.internal("data/loading.png"));
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkg = new Image(bg);
        bkg.setSize(960, 540);
        BitmapFont fontTahoma18 = new BitmapFont(Gdx.files.internal("font/fonttahoma/tahoma18.fnt"));
        fontTahoma18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Label.LabelStyle style = new Label.LabelStyle(fontTahoma18, Color.WHITE);
        lblWaiting = new Label("Loading...1%", style);
        lblWaiting.setWidth(500);
        lblWaiting.setPosition(0, 60);
        lblWaiting.setAlignment(Align.center);
        Texture loadbar = new Texture(Gdx.files.internal("data/m_loadBar.png"));
        loadbar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        m_loadBar = new Image(loadbar);
        m_loadBar.setWidth(500);
        // Centres the 500 px bar on the background: with the background at x 0 and 960 wide, x =
        // 480 - 250 = 230.
        m_loadBar.setPosition(bkg.getX(Align.center) - (m_loadBar.getWidth() / 2), 150);
        stage.addActor(m_loadBar);
        atlas = new TextureAtlas(Gdx.files.internal("main/thanbai.atlas"));
        m_loadNine = atlas.createPatch("m_load_effect");
        m_loaded = new Image(m_loadNine);
        // Starts empty; update widens it to a fraction of the bar once progress passes 5%.
        m_loaded.setWidth(0);
        m_loaded.setPosition(m_loadBar.getX(), m_loadBar.getY());
        stage.addActor(bkg);
        load_star = new Image(new Texture(Gdx.files.internal("data/load_star.png")));
        load_star.setOrigin(load_star.getWidth() / 2, load_star.getHeight() / 2);
        load_star.setPosition(m_loaded.getX() - 30, m_loaded.getY() - load_star.getHeight() / 2);
        // 3600 degrees over 10 s, so one full turn per second, repeated forever.
        load_star.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));

        Texture load1 = new Texture(Gdx.files.internal("data/loading/load_1.png"));
        load1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Texture load2 = new Texture(Gdx.files.internal("data/loading/load_2.png"));
        load2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Texture load3 = new Texture(Gdx.files.internal("data/loading/load_3.png"));
        load3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Texture load4 = new Texture(Gdx.files.internal("data/loading/load_4.png"));
        load4.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        load_1 = new Image(load1);
        load_2 = new Image(load2);
        load_3 = new Image(load3);
        load_4 = new Image(load4);
        load_1.setPosition(300, 240);
        // Lays the four images in a row, each 20 px right of the previous one's right edge.
        load_2.setPosition(load_1.getX(Align.right) + 20, load_1.getY());
        load_3.setPosition(load_2.getX(Align.right) + 20, load_1.getY());
        load_4.setPosition(load_3.getX(Align.right) + 20, load_1.getY());

        // Different half-cycle lengths put the four images out of phase, so they pulse unevenly.
        initLoadAction(load_1, 1);
        initLoadAction(load_2, 1.5f);
        initLoadAction(load_3, 2);
        initLoadAction(load_4, 2.5f);

        stage.addActor(m_loaded);
        stage.addActor(load_star);
        stage.addActor(load_1);
        stage.addActor(load_2);
        stage.addActor(load_3);
        stage.addActor(load_4);
    }
    private Image load_1;
    private Image load_2;
    private Image load_3;
    private Image load_4;

    /**
     * Fades to 20% alpha and back, each half taking duration seconds, for 100 cycles; e.g.
     * duration 1 ends after 200 s at full alpha.
     */
    private void initLoadAction(Image load, float duration) {
        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(0.2f);
        alphaAction.setDuration(duration);

        AlphaAction alphaAction2 = new AlphaAction();
        alphaAction2.setAlpha(1f);
        alphaAction2.setDuration(duration);

        SequenceAction actions = new SequenceAction();
        actions.addAction(alphaAction);
        actions.addAction(alphaAction2);

        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(actions);
        repeatAction.setCount(100);
        load.addAction(repeatAction);
    }

    @Override
    public void dispose() {
        // Casts each stage actor to Image, which holds because the constructor adds only Images.
        // Textures behind region drawables are freed here. The atlas behind the nine-patch fill
        // and the font of the label, which is not on the stage, are freed separately below.
        for (Actor actor : stage.getActors()) {
            if (((Image) actor).getDrawable() instanceof TextureRegionDrawable drawable) {
                drawable.getRegion().getTexture().dispose();
            }
        }
        atlas.dispose();
        lblWaiting.getStyle().font.dispose();
        stage.dispose();
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        stage.act();
        // Moves 10% of the remaining gap each frame: from 0.50 toward progress 1.0, the next value
        // is 0.55.
        percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
        // Past 93% the display is pinned at 99%, and easing from 0.99 stays above 0.93, so the
        // label never shows 100.
        if (percent > 0.93) {
            percent = 0.99f;
        }
        lblWaiting.setText("Loading..." + (int) (percent * 100) + "%");
        if (percent > 0.05) {
            // Below 5% the fill keeps width 0 and the star keeps its start position; after that
            // the star tracks 35 px left of the fill's right edge.
            m_loaded.setWidth(m_loadBar.getWidth() * percent);
            load_star.setX(m_loaded.getX(Align.right) - 35);
        }
        // AssetManager.update loads a step and returns true once every queued asset is loaded, so
        // this block runs every frame after that until the connection is up.
        if (game.manager.update()) {
            if (!isConnect) {
                NetworkUtil.GI().connect(null);
                game.listenerServer.initConnect();
                isConnect = true;
            }
            if (!isLoad) {
                ResourceManager.shared().getResource(game.manager);
                isLoad = true;
            }
            // Polled every frame until the network reports connected; only then is the main screen
            // built.
            if (NetworkUtil.GI().connected) {
                game.ui.getRegID();
                game.ui.onGetPhoneCSKH();
                game.mainScreen = new MainScreen(game);
                game.setScreen(game.mainScreen);
                // Game.setScreen only hides this screen; it is disposed after this frame's draw.
                Gdx.app.postRunnable(this::dispose);
            }
        }

    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    protected void draw(float delta) {
        stage.draw();
        // The label is not on the stage, so it is drawn in its own begin/end pair after the
        // stage's draw.
        stage.getBatch().begin();
        lblWaiting.draw(stage.getBatch(), 1);
        stage.getBatch().end();
    }
}
