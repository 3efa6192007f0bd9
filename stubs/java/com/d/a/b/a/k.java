// Stand-in for the obfuscated task order enum com.d.a.b.a.k
// (Universal Image Loader's QueueProcessingType, matched by name).
package com.d.a.b.a;

public enum k {
    FIFO, LIFO
}
