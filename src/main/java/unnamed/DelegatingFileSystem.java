/*
 * Wraps another BaseFileSystem and forwards every operation to it, changing three behaviours.
 * Directory listings come back as a new list passed through CollectionUtils.sortInPlace. Metadata
 * that has a symlink target is returned as a new PathMetadata built from the same field values.
 * Opening a sink first creates any missing parent directories through this wrapper's own exists
 * and createDirectory, which reach the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class DelegatingFileSystem extends BaseFileSystem {
    /**
     * Receives every call; close on this wrapper closes the delegate too.
     */
    public final BaseFileSystem delegate;

    public DelegatingFileSystem(BaseFileSystem delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List listDirectory(FsPath dir) {
        // The delegate's result is copied, so sorting never changes a list the delegate may still
        // hold.
        Iterable entries = this.delegate.listDirectory(dir);
        ArrayList arrayList = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            FsPath path = (FsPath) it.next();
            arrayList.add(path);
        }
        // The listing order comes from CollectionUtils.sortInPlace, not from the delegate.
        CollectionUtils.sortInPlace(arrayList);
        return arrayList;
    }

    @Override
    public final PathMetadata metadataOrNull(FsPath path) {
        // A null result, meaning no metadata, is passed on as null.
        PathMetadata metadata = this.delegate.metadataOrNull(path);
        if (metadata == null) {
            return null;
        }
        // Without a symlink target the delegate's object is returned as it is.
        FsPath path2 = metadata.symlinkTarget;
        if (path2 == null) {
            return metadata;
        }
        boolean z = metadata.isRegularFile;
        boolean z2 = metadata.isDirectory;
        Long l = metadata.size;
        Long l2 = metadata.createdAtMillis;
        Long l3 = metadata.lastModifiedAtMillis;
        Long l4 = metadata.lastAccessedAtMillis;
        Map extras = metadata.extras;
        // All eight values, including the extras map, go into a new PathMetadata in constructor
        // order.
        return new PathMetadata(z, z2, path2, l, l2, l3, l4, extras);
    }

    @Override
    public final FileHandleRef openReadOnly(FsPath path) {
        return this.delegate.openReadOnly(path);
    }

    @Override
    public final DataSink sink(FsPath file, boolean z) {
        // A file at a root with no parent skips directory creation and goes straight to the
        // delegate.
        FsPath c = file.parent();
        if (c != null) {
            // create the missing parent directories, outermost first
            DequeList dequeList = new DequeList();
            // Walks upward until it finds an existing ancestor, adding each missing one at the
            // front; for /a/b/c/f with only /a present, the list becomes [/a/b, /a/b/c].
            while (c != null && !exists(c)) {
                dequeList.addFirst(c);
                c = c.parent();
            }
            // Creating outermost first means each directory's parent exists before it is made.
            Iterator it = dequeList.iterator();
            while (it.hasNext()) {
                createDirectory((FsPath) it.next());
            }
        }
        // The boolean is passed to the delegate unchanged after the parents exist.
        return this.delegate.sink(file, z);
    }

    @Override
    public final DataSource source(FsPath source) {
        return this.delegate.source(source);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final DataSink appendingSink(FsPath file) {
        return this.delegate.appendingSink(file);
    }

    @Override
    public final void atomicMove(FsPath source, FsPath target) {
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final void createDirectory(FsPath dir) {
        this.delegate.createDirectory(dir);
    }

    @Override
    public final void delete(FsPath path) {
        this.delegate.delete(path);
    }

    @Override
    public final String toString() {
        // Produces text such as "DelegatingFileSystem(" followed by the delegate's own string and
        // ")".
        return Reflection.getOrCreateKotlinClass(DelegatingFileSystem.class).getSimpleName() + '(' + this.delegate + ')';
    }
}
