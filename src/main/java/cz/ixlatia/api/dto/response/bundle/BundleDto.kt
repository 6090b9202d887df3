package cz.ixlatia.api.dto.response.bundle
