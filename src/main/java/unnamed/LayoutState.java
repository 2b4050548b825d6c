/*
 * A mutable set of layout cursor values that layout code reads and updates directly; it has no
 * logic beyond toString. toString uses "m"-prefixed labels and leaves out the infinite, preLayout
 * and recycle flags.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int currentPosition;
    public boolean infinite;
    public int itemDirection;
    public int layoutDirection;
    public int endLine;
    public int startLine;
    public boolean preLayout;
    public boolean recycle;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        sb.append(this.endLine);
        sb.append('}');
        return sb.toString();
    }
}
