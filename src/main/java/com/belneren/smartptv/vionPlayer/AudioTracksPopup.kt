/*
 * Lists the player's audio tracks in a RecyclerView and switches the track when a row is picked
 * through TracksAdapter's callback. The player is held weakly, so if setPlayer was never called or
 * the player is collected, the list stays empty. The sync button only calls onAudioSyncClicked,
 * which does nothing until the host assigns it.
 */
package com.belneren.smartptv.vionPlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belneren.smartptv.databinding.DialogAudioTracksBinding
import java.lang.ref.WeakReference
import org.videolan.libvlc.MediaPlayer

class AudioTracksPopup : DialogFragment() {
    lateinit var binding : DialogAudioTracksBinding
    private var myPlayerReference: WeakReference<MediaPlayer>? = null

    /**
     * Assigned by the host, for example to open the audio sync dialog; the default is a no-op.
     */
    var onAudioSyncClicked: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAudioTracksBinding.inflate(inflater, container, false)
        return binding.root
    }



    fun setPlayer(player: MediaPlayer?) {
        myPlayerReference = if (player != null) WeakReference(player) else null
    }
    override fun onDestroy() {
        myPlayerReference?.clear()
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }


        // Each pick goes straight to the live player, if it still exists.
        val tracksAdapter = TracksAdapter { audioTrack ->
            myPlayerReference?.get()?.let { player ->
                player.setAudioTrack(audioTrack)
            }
        }
        // -2 when no player is attached
        val audioTrack = myPlayerReference?.get()?.audioTrack ?: -2
        // The current track is marked as selected before the list is filled.
        tracksAdapter.setSelected(audioTrack)
        binding.rvAudios.adapter = tracksAdapter

        // The list is only filled when the player exists and reports a non-null track list.
        myPlayerReference?.get()?.audioTracks?.let { audioTracks ->
            tracksAdapter.changeList(audioTracks)
        }
        binding.rvAudios.adapter = tracksAdapter


        binding.btnAudioSync.setOnClickListener {
            onAudioSyncClicked()
        }
    }
}
