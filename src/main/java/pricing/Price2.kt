package pricing

typealias Price2 = cz.ixlatia.domain.model.Price
