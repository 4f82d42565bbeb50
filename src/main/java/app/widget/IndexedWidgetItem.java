/*
 * Widget item base holding a public integer set once at construction.
 */
package app.widget;

public abstract class IndexedWidgetItem extends WidgetItem {

    public int position;

    public IndexedWidgetItem(int position) {
        this.position = position;
    }

}
