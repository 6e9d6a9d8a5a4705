/*
 * Under Robolectric, checks that AppContextHolder hands back the very Application instance, not a
 * wrapper or another context, once the app has started.
 */
package appcontext;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    @Test
    public void theAppSetsItsContextAtStart() {
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());
    }
}
