/*
 * Orders File objects by last-modified time, oldest first; missing files report 0 and so sort
 * earliest. Non-File arguments throw ClassCastException.
 */
package com.philips.ui.helper;

import java.io.File;
import java.util.Comparator;

class ModifiedTimeComparator implements Comparator {
    ModifiedTimeComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByModified((File) lhs, (File) rhs);
    }

    public int compareByModified(File source, File dest) {
        return source.lastModified() > dest.lastModified() ? 1 : source.lastModified() == dest.lastModified() ? 0 : -1;
    }
}
