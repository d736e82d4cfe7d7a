package com.fenmelio.appconsent.core.provider

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.model.api.proto.HelloReply

/**
 * The collector's last hello reply, kept by the ConfigurationDao.
 */
internal class ConfigurationProvider(private val configurationDao: ConfigurationDao) {
    var helloReply: HelloReply?
        get() = configurationDao.helloReply
        set(value) {
            configurationDao.helloReply = value
        }
}
