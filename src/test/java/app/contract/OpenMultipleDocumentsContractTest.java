/*
 * Drives OpenMultipleDocumentsContract through both halves of an activity-result round trip:
 * createIntent builds the picker request, and parseResult turns the returned Intent into a list of
 * Uris. The result Intent carries its documents in a ClipData, and the assertion expects the list
 * in the clip's item order.
 */
package app.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking several documents: the picker is asked to allow more than one, and every picked document comes back. */
@RunWith(RobolectricTestRunner.class)
public class OpenMultipleDocumentsContractTest {
    @Test
    public void severalPickedDocumentsAllComeBack() {
        ActivityResultContract contract = new OpenMultipleDocumentsContract();
        Intent launch = contract.createIntent(RuntimeEnvironment.getApplication(), new String[] {"application/pdf"});
        assertTrue(launch.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri first = Uri.parse("content://docs/1");
        Uri second = Uri.parse("content://docs/2");
        // newRawUri makes a clip with the first Uri as item 0, and addItem appends the second as
        // item 1.
        ClipData clip = ClipData.newRawUri("documents", first);
        clip.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(clip);
        assertEquals(Arrays.asList(first, second), contract.parseResult(Activity.RESULT_OK, result));
    }
}
