// Stand-in for the invented UI toolkit: the program's popup dialog.
public class Dialog2 extends Dialog {
    /** Shows the popup over the current form; lcdui places it full screen and nothing waits for it. */
    public void show(String position, boolean modal) {
        show();
    }
}
