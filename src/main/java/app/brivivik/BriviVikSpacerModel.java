package app.brivivik;

import com.dorvovex.internetbox.R;

import d.c.a.A;

public class BriviVikSpacerModel extends A<Object> {

    public BriviVikSpacerModel() {
    }

    /**
     * Always uses the spacer row layout and binds no data.
     */
    @Override
    public int a() {
        return R.layout.row_wlan_test_connection_spacer;
    }

}
