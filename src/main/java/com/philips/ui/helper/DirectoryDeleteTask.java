/*
 * Runnable that hands its stored path to FileUtils.deleteDirectory when run.
 */
package com.philips.ui.helper;

class DirectoryDeleteTask implements Runnable {
    private final String path;

    DirectoryDeleteTask(String path) {
        this.path = path;
    }

    public void run() {
        FileUtils.deleteDirectory(this.path);
    }
}
