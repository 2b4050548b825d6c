/*
 * Lets a class implement KeyValueStore by supplying only getDelegate: every operation forwards
 * unchanged to the store that method returns, and an implementer can override single operations to
 * change them. getDelegate is called anew on every operation, so each call uses whatever store it
 * returns at that moment.
 */
package unnamed;

import java.util.Set;

public interface DelegatingStore extends KeyValueStore {
    KeyValueStore getDelegate();

    @Override
    default Set getAll(Key key) {
        return this.getDelegate().getAll(key);
    }

    @Override
    default Object replace(Key key, Object value) {
        return this.getDelegate().replace(key, value);
    }

    @Override
    default Object get(Key key) {
        return this.getDelegate().get(key);
    }

    @Override
    default boolean contains(Key key) {
        return this.getDelegate().contains(key);
    }

    @Override
    default void visit(Visitor visitor) {
        this.getDelegate().visit(visitor);
    }

    @Override
    default Object merge(Key key, Entry entry) {
        return this.getDelegate().merge(key, entry);
    }

    @Override
    default Set keys() {
        return this.getDelegate().keys();
    }

    @Override
    default Entry find(Key key) {
        return this.getDelegate().find(key);
    }
}
