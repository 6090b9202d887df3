/*
 * Runs one of two jobs chosen by ev. With 0 it drains the heartbeats stored through a
 * HeartbeatController and returns them as a gzip-compressed, Base64-encoded JSON string. With any
 * other value it makes an ApiConfigRemoteSourceImpl load its API config and returns Unit. obj must
 * be the type that matches ev, or the cast throws ClassCastException.
 */
package app.tasks2

import android.util.Base64OutputStream
import cz.ixlatia.framework.sources.ApiConfigRemoteSourceImpl
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream

class BackgroundTask(obj: Any, val ev: Int) : Callable<Any> {

                        val obj: Any

                        init {
                            this.obj = obj
                        }

                        override fun call(): Any? {
                            when (ev){
                                0 ->{
                                        // Locking the controller means other blocks that
                                        // synchronize on the same controller cannot change the
                                        // ledger between the read and the clear.
                                        return synchronized(obj as HeartbeatController){
                                        val ledger = (obj as HeartbeatController).storageProvider.get()
                                        val heartbeats_size: Int
                                        val heartbeats = ledger.readHeartbeats()
                                        heartbeats_size = heartbeats.size
                                        ledger.clearHeartbeats()
                                        val _array= JSONArray()

                                        for (i in 0 ..heartbeats_size - 1){
                                            val heartbeat = (heartbeats[i]) as HeartbeatResult
                                            val _object = JSONObject()
                                            _object.put("agent", heartbeat.userAgent())
                                            _object.put("dates", JSONArray(heartbeat.dates()))
                                            _array.put(_object)
                                        }
                                        // The payload has the form
                                        // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}.
                                        val _obj_2 = JSONObject()
                                        _obj_2.put("heartbeats", _array)
                                        _obj_2.put("version", "2")
                                        val outStream = ByteArrayOutputStream()
                                        // flags 11 = URL_SAFE | NO_WRAP | NO_PADDING
                                        val base64OutStream = Base64OutputStream(outStream, 11)
                                        // use closes the gzip stream first, which writes its
                                        // trailer through the Base64 encoder. outStream is read
                                        // only after the Base64 stream is closed, so its final
                                        // encoded bytes are present.
                                        GZIPOutputStream(base64OutStream).use { gzipOutStream -> gzipOutStream.write(_obj_2.toString().toByteArray(Charsets.UTF_8)) }
                                        base64OutStream.close()
                                        outStream.toString("UTF-8")
                                    }
                                }
                                else -> {
                                    val apiConfig = ApiConfigRemoteSourceImpl.defaultConfig
                                    (obj as ApiConfigRemoteSourceImpl).loadApiConfig()
                                    return Unit
                                }
                            }
                        }
                    }
