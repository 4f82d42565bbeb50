package com.dorvovex.internetbox.model.home.items;

/**
 * Row kinds that SyladexSongItem and SyladexShuffleItem pass to AbstractSyladexItem.
 */
public enum SyladexViewType {
    Song, Shuffle
}
