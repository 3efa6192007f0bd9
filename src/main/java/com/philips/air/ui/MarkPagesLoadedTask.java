/*
 * Flags every weather page as needing a refresh, so a page's trend chart is redrawn when it is
 * next selected; nothing happens while pages is null.
 */
package com.philips.air.ui;

class MarkPagesLoadedTask implements Runnable {
    final WeatherFragment fragment;

    MarkPagesLoadedTask(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void run() {
        if (fragment.pages != null) {
            for (int i = 0; i < fragment.pages.size(); i++) {
                fragment.pages.get(i).needRefresh = true;
            }
        }
    }
}
