/*
 * Writes a saved-search blob with the generated protobuf class and appends one extra field.
 * AdSearchV2.readProtobuf must then read every value back, and build its URL parameters from them.
 */
package com.quabedor.android.explorimmo.legacy

import com.google.protobuf.CodedOutputStream
import com.quabedor.android.explorimmo.legacy.protobuf.ProtobufAnnounceSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AdSearchV2Test {

    @Test
    fun anOldSavedSearchBlobDecodes() {
        // A blob of the old app: the first version's message (written by its generated class),
        // then the second version's furnished field.
        val blob = ByteArrayOutputStream()
        // The generated builder writes the fields of the first message.
        ProtobufAnnounceSearch.AnnounceSearch.newBuilder().setTransactionType("LOCATION")
            .addAllLocalisations(listOf("LYON", "PARIS")).addAllBienTypes(listOf("appartement"))
            .setMinNbPieces("2").setMaxNbPieces("4").setMaxBudget("900").setWithPictures(true).addAllOptions(listOf("balcon"))
            .build().writeTo(blob)
        // Appends field 16 as a bool to the same stream. flush() is needed because
        // CodedOutputStream buffers its writes.
        CodedOutputStream.newInstance(blob).apply { writeBool(16, true); flush() }

        val search = AdSearchV2()
        search.readProtobuf(ByteArrayInputStream(blob.toByteArray()))
        // Longitude was never written, so it must read null. The final true comes from the
        // appended field 16.
        assertEquals(listOf("LOCATION", listOf("LYON", "PARIS"), listOf("appartement"), "2", "4", "900", null, true, listOf("balcon"), true),
            listOf(search.transactionType, search.localisations, search.bienTypes, search.minNbPieces, search.maxNbPieces,
                search.maxBudget, search.longitude, search.isOnlyWithPictures, search.options, search.isFurnished))
        // The message is the whole parameter string, so a failure shows what was built. 2, 4 and
        // 900 must appear as roomMin, roomMax and priceMax.
        assertTrue(search.urlParameters, search.urlParameters.contains("roomMin=2&roomMax=4&priceMax=900"))
    }
}
