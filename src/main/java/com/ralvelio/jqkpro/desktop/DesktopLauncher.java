package com.ralvelio.jqkpro.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.PlatformUI;

public class DesktopLauncher implements PlatformUI {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(960, 540);
        new Lwjgl3Application(new MainGame(new DesktopLauncher()), config);
    }

    /**
     * Push registration and a customer-care phone are platform services that a desktop lacks:
     * these two are stand-ins that only say so in the log.
     */
    @Override
    public void getRegID() {
        Gdx.app.log("DesktopLauncher", "getRegID: stand-in, no push registration on desktop");
    }

    @Override
    public void onGetPhoneCSKH() {
        Gdx.app.log("DesktopLauncher", "onGetPhoneCSKH: stand-in, no customer-care phone on desktop");
    }
}
