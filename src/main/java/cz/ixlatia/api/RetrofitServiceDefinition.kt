package cz.ixlatia.api

import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module {

	// Single Retrofit instance, built from the shared builder with the OkHttpClient registered
	// with the parameters TrueSupplier gives (the cached client).
	single {
		get<Retrofit.Builder>()
			.client(get<OkHttpClient>(parameters = TrueSupplier))
			.build()
	}
}
