// Stands in for TimesSquare's CalendarPickerView under the name SelectDate uses: a scrolling list
// of months. SelectDate only names its type.
package calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CalendarPickerView extends ListView {

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
