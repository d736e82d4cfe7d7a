/*
 * Holds one real-estate listing as a parcelable value whose equality rests on id alone, and turns
 * updatedAt into a short age label.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class RealEstate(
	val id: String,
	val area: Double,
	val bathRoomCount: Int,
	val bedRoomCount: Int,
	val client: Client,
	val clientImage: ClientImage,
	val description: String,
	val groundAreaLabel: String,
	val images: Images,
	val location: Location,
	val locationNormalized: String,
	var options: ArrayList<String>?,
	val originSite: String,
	val priceLabel: String,
	val priceMinLabel: String,
	val roomCountLabel: String,
	val type: String,
	val updatedAt: String,
	var transactionType: String,
	var bookmarkTime: Long,
	var viewedTime: Long,
	var diTime: Long
) : Parcelable {

	override fun equals(other: Any?): Boolean {
		// Listings with the same id are equal even if their bookmark or view times differ.
		return other is RealEstate && this.id == other.id
	}

	fun getAdDate(): String {
		val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE)
		val date = sdf.parse(updatedAt)
		return if (date != null) {
			val age = System.currentTimeMillis() - date.time
			// Age is in milliseconds: 30 hours old gives "24", 5 hours old or a future date gives
			// "-24", and three days old gives the date as dd/MM/yyyy.
			when {
				((age > 24 * 60 * 60 * 1000) && age < 2 * 24 * 60 * 60 * 1000) -> {
					"24"
				}
				age < 24 * 60 * 60 * 1000 -> {
					"-24"
				}
				else -> {
					val dd = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
					dd.format(date)
				}
			}
		} else {
			""
		}
	}

	fun isNewBuilding():Boolean = this.originSite == "figimmoneuf"

	override fun hashCode(): Int {
		// Hashing only the id keeps hashCode consistent with equals.
		var result = id.hashCode()
		result = 31 * result
		return result
	}
}
