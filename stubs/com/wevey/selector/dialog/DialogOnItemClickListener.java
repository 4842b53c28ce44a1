// Stand-in for the wevey selector dialogs: the item listener, called with the tapped button and its position.
package com.wevey.selector.dialog;

import android.widget.Button;

public interface DialogOnItemClickListener {
    void onItemClick(Button button, int position);
}
