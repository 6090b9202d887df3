/*
 * A suspending call returning the message box component wrapped in Resource.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

interface MessageBoxRemoteSource {
    suspend fun getMessageBox(): Resource<CatComponent.MessageBox>
}
