/*
 * Extends the document-tree picker contract so the intent also requests a persistable grant for
 * the chosen tree; the flag is added after the base intent is built.
 */
package io.weltenia.whatsappstatussaver

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class DocumentTreeContract : ActivityResultContracts.OpenDocumentTree() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        val intent = super.createIntent(context, input)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        return intent
    }
}
