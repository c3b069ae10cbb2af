package unnamed;

import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;

/**
 * Memory cache of decoded images, at most the given number of bytes; the least recently used go
 * first.
 */
public class SizeLimitedMemoryCache extends LRULimitedMemoryCache {

    public SizeLimitedMemoryCache(int maxBytes) {
        super(maxBytes);
    }
}
