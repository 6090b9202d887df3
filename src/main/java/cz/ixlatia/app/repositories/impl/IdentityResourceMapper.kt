/*
 * Returns the product-identifier resource it is given unchanged, as a pass-through mapping step.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ProductIdentifier

val IdentityResourceMapper: (Resource<List<ProductIdentifier>>) -> Resource<List<ProductIdentifier>> =
    { it }
