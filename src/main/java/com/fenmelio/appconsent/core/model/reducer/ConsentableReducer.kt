package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A consentable of the vendor list. type: 0 purpose, 1 feature, 2 special feature, 3 special
 * purpose; iabId is null for an extra one; status and legintStatus are ConsentStatus values.
 */
@Serializable
data class ConsentableReducer(
    @ProtoNumber(1) val id: Int = 0,
    @ProtoNumber(2) val extraId: String? = null,
    @ProtoNumber(3) val name: TranslatableReducer = TranslatableReducer(),
    @ProtoNumber(4) val description: TranslatableReducer = TranslatableReducer(),
    @ProtoNumber(5) val descriptionLegal: TranslatableReducer = TranslatableReducer(),
    @ProtoNumber(6) val type: Int = 0,
    @ProtoNumber(7) val iabId: Int? = null,
    @ProtoNumber(8) val status: Int = 0,
    @ProtoNumber(9) val legintStatus: Int = 0
)
