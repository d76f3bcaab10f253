/*
 * Tries each cache key in turn: it forms a DataCacheKey with helper.n, obtains a File for it from
 * helper.h.a().c, and walks the loaders helper.c.b.g gives for that file until one yields load
 * data that helper.c accepts, then starts it with this as callback. Success in g and failure in a
 * go to callback tagged DATA_DISK_CACHE.
 */
package app.engine;

import java.io.File;
import java.util.List;

import z3.a_2;
import z3.i_2;

public final class DataCacheGenerator implements Generator, com.bumptech.glide.load.data.d_2 {

    public final List cacheKeys;

    public final LoadContext helper;

    public final FetchCallback callback;


    /**
     * Starts at -1 so the first increment in advance selects key 0.
     */
    public int sourceIdIndex = -1;

    public i_2 sourceKey;

    public List modelLoaders;

    public int modelLoaderIndex;

    /**
     * Volatile; cancel copies it to a local so the null check and the cancel act on one object.
     */
    public volatile f4.s_2 loadData;

    public File cacheFile;

    public DataCacheGenerator(List list, LoadContext recordingStore, FetchCallback recordingDecoder) {
        this.cacheKeys = list;
        this.helper = recordingStore;
        this.callback = recordingDecoder;
    }

    @Override
    public final void a(Exception exception) {
        this.callback.c(this.sourceKey, exception, this.loadData.c, a_2.DATA_DISK_CACHE);
    }

    @Override
    public final boolean advance() {
        while (true) {
            List currentLoaders = this.modelLoaders;
            // Once the current file has loaders left, this call tries only them: it returns true
            // if one starts and false if none does, moving to the next cache key only on a later
            // call.
            if (currentLoaders != null && this.modelLoaderIndex < currentLoaders.size()) {
                this.loadData = null;
                boolean started = false;
                while (!started) {
                    if (!(this.modelLoaderIndex < this.modelLoaders.size())) {
                        break;
                    }
                    List loaders = this.modelLoaders;
                    int index = this.modelLoaderIndex;
                    this.modelLoaderIndex = index + 1;
                    f4.t_2 modelLoader = (f4.t_2)loaders.get(index);
                    File file = this.cacheFile;
                    LoadContext recordingStore = this.helper;
                    this.loadData = modelLoader.b(file, recordingStore.e, recordingStore.f, recordingStore.i);
                    if (this.loadData != null) {
                        if (this.helper.c(this.loadData.c.b()) != null) {
                            this.loadData.c.d(this.helper.o, this);
                            started = true;
                        }
                    }
                }

                return started;
            }
            this.sourceIdIndex += 1;
            if (this.sourceIdIndex >= this.cacheKeys.size()) {
                return false;
            }
            i_2 sourceId = (i_2)this.cacheKeys.get(this.sourceIdIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, this.helper.n);
            LoadContext helper = this.helper;
            File file = helper.h.a().c(originalKey);
            this.cacheFile = file;
            // A null file leaves sourceKey and modelLoaders unchanged; the earlier list, if any,
            // is already used up, so the loop moves to the next key.
            if (file != null) {
                this.sourceKey = sourceId;
                this.modelLoaders = this.helper.c.b.g(file);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        f4.s_2 loadData = this.loadData;
        if (loadData != null) {
            loadData.c.cancel();
        }
    }

    @Override
    public final void g(Object data) {
        this.callback.a(this.sourceKey, data, this.loadData.c, a_2.DATA_DISK_CACHE, this.sourceKey);
    }
}
