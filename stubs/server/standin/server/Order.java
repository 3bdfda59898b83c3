// Stand-in for the app's server (not served here): an order made by wx/payment/pay or ali/payment/pay.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every pay request makes a new unpaid order holding all its form fields (a given {@code order_no}
 * field is kept in {@link #fields} as the thing being paid for). It becomes paid only through
 * ali/payment/notify or wx/payment/notify.
 */
public class Order {
    public long id;
    /** order number sent to the provider (out_trade_no) */
    public String order_no;
    /** what the pay reply gives as order_id; an onOrder hook may set it (e.g. to a tel or special order id) */
    public String order_id;
    /** 1 question, 2 special service, 3 phone package, 4 consult fee, 5 VIP, 6 activation */
    public int body;
    /** "wx" or "ali" */
    public String channel;
    public long user_id;
    /** amount to pay, "0.00" style */
    public String money;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public boolean paid;
    /** epoch seconds */
    public long create_time;
    public long pay_time;

    public String field(String name) {
        return fields.get(name);
    }
}
