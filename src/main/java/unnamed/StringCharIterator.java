/*
 * Walks a String one char at a time, with index starting at 0. nextChar makes no bounds check of
 * its own, so calling it past the end throws from String.charAt.
 */
package unnamed;

public final class StringCharIterator extends CharIteratorBase {
    public int index;
    public final String text;

    public StringCharIterator(String text) {
        super(0);
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.text.length();
    }

    @Override
    public final char nextChar() {
        String str = this.text;
        int i = this.index;
        this.index = i + 1;
        return str.charAt(i);
    }
}
