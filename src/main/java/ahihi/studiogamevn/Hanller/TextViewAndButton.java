/*
 * Groups a text view, a button and a connection flag that starts false.
 */
package ahihi.studiogamevn.Hanller;

import android.widget.Button;
import android.widget.TextView;

public class TextViewAndButton {
    public TextView textview;
    public Button button;
    public Boolean isconnect = false;
}
