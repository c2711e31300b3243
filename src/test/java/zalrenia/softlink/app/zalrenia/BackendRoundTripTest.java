/*
 * Robolectric tests that run real screens against the configured backend. A product added on its
 * detail page must appear in the cart and in the badge. When the zalrenia.base_url system property
 * points at a closed port, the cart must fall back to its empty view.
 */
package zalrenia.softlink.app.zalrenia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's requests reach the backend stand-in and its answers reach the screens; a dead backend reaches getError. */
public class BackendRoundTripTest extends ScreenTestBase {

    @Test
    public void productAddedOnItsPageShowsInTheCartAndTheBadge() {
        signIn("1", "Asha Menon", "9876543210");
        // The page is built without an intent extra, so the product is chosen through this static
        // before build.
        ProductDetailsActivity.product_id = "102";
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        settle();
        TextView add = page.findViewById(R.id.addtocart);
        add.performClick();
        settle();
        // After one tap the button shows the view-cart text and the badge shows the same count
        // Utility holds.
        assertEquals(page.getString(R.string.viewcart), add.getText().toString());
        assertEquals(Utility.cartcount, ((TextView) page.findViewById(R.id.cart_count)).getText().toString());

        // A second tap on the same button now opens the cart.
        add.performClick();
        CartActivity cart = followStarted(page);
        RecyclerView rows = cart.findViewById(R.id.cart_rc);
        // Rows exist only after measure and layout. AT_MOST 5000 lets all three rows fit so their
        // texts can be read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 5000);
        assertTrue(texts(rows).toString(), texts(rows).contains("Nova X1 Smartphone (Blue, 64 GB)"));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void unreachableBackendShowsTheEmptyCart() {
        signIn("1", "Asha Menon", "9876543210");
        String base = System.getProperty("zalrenia.base_url");
        // Port 1 on loopback refuses connections, so every request fails. The finally block
        // restores the old value for later tests.
        System.setProperty("zalrenia.base_url", "http://127.0.0.1:1/");
        try {
            CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
            idleUntil(() -> cart.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, cart.findViewById(R.id.cart_layout).getVisibility());
        } finally {
            System.setProperty("zalrenia.base_url", base);
        }
    }
}
