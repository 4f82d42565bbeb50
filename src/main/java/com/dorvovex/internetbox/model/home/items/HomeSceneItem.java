/*
 * Home tile for one Scene and its list position, spanning one column whatever the small-tiles
 * setting.
 */
package com.dorvovex.internetbox.model.home.items;

import app.automation.scene.Scene;

public class HomeSceneItem extends AbstractHomeItem {

    public static final int COLUMNS_SIZE = 1;
    public Scene scene;
    /**
     * Set only in the constructor, since the class has no setter.
     */
    public int position;

    public HomeSceneItem(Scene scene, int position) {
        super(HomeViewType.Scene);
        this.scene = scene;
        this.position = position;
    }

    public Scene getScene() {
        return scene;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
