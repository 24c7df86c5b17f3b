/*
 * Turns media player callbacks into flat key-value events and emits them through one
 * VideoPlayerHost channel, the only state this class holds. Each callback builds an "event" pair,
 * sometimes with extra data pairs, and passes them all to a single channel.emit call. Errors
 * become readable code names, with the HTTP status added when there is one. Track changes are
 * logged and checked for playable audio. Playing-state changes also post a keep-screen-on task to
 * the channel's handler.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import kotlin.collections.CollectionsKt;

public final class PlayerEventForwarder implements PlayerListener {
	/**
	 * Receives every event this forwarder produces and supplies the handler used for
	 * keep-screen-on updates.
	 */
	public final VideoPlayerHost channel;

	public PlayerEventForwarder(VideoPlayerHost channel) {
		this.channel = channel;
	}

	@Override
	public final void onPlayerError(PlaybackException error) {
		// Calling getClass() on a null error throws NullPointerException, so the method fails
		// before anything is emitted.
		error.getClass();
		Throwable cause = error.getCause();

		String str;

		// Only an HTTP-response failure as the direct cause yields a status; any other cause
		// leaves httpStatus null, and the message gets no suffix.
		InvalidResponseCodeException httpError = null;
		if (cause instanceof InvalidResponseCodeException) {
			httpError = (InvalidResponseCodeException)cause;
		}

		Integer httpStatus = null;
		if (httpError != null) {
			httpStatus = httpError.responseCode;
		}

		KeyValuePair evt = new KeyValuePair("event", "error");

		int errorCode = error.errorCode;
		// Each known code maps to its constant name; codes not listed, such as -101 or 1005, fall
		// through to the default branch.
		switch (errorCode) {
			case -110:
				str = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
				break;

			case -109:
				str = "ERROR_CODE_END_OF_PLAYLIST";
				break;

			case -108:
				str = "ERROR_CODE_SETUP_REQUIRED";
				break;

			case -107:
				str = "ERROR_CODE_SKIP_LIMIT_REACHED";
				break;

			case -106:
				str = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
				break;

			case -105:
				str = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
				break;

			case -104:
				str = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
				break;

			case -103:
				str = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
				break;

			case -102:
				str = "ERROR_CODE_AUTHENTICATION_EXPIRED";
				break;

			case -100:
				str = "ERROR_CODE_DISCONNECTED";
				break;

			case -6:
				str = "ERROR_CODE_NOT_SUPPORTED";
				break;

			case -4:
				str = "ERROR_CODE_PERMISSION_DENIED";
				break;

			case -3:
				str = "ERROR_CODE_BAD_VALUE";
				break;

			case -2:
				str = "ERROR_CODE_INVALID_STATE";
				break;

			case 1000:
				str = "ERROR_CODE_UNSPECIFIED";
				break;

			case 1001:
				str = "ERROR_CODE_REMOTE_ERROR";
				break;

			case 1002:
				str = "ERROR_CODE_BEHIND_LIVE_WINDOW";
				break;

			case 1003:
				str = "ERROR_CODE_TIMEOUT";
				break;

			case 1004:
				str = "ERROR_CODE_FAILED_RUNTIME_CHECK";
				break;

			case 2000:
				str = "ERROR_CODE_IO_UNSPECIFIED";
				break;

			case 2001:
				str = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
				break;

			case 2002:
				str = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
				break;

			case 2003:
				str = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
				break;

			case 2004:
				str = "ERROR_CODE_IO_BAD_HTTP_STATUS";
				break;

			case 2005:
				str = "ERROR_CODE_IO_FILE_NOT_FOUND";
				break;

			case 2006:
				str = "ERROR_CODE_IO_NO_PERMISSION";
				break;

			case 2007:
				str = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
				break;

			case 2008:
				str = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
				break;

			case 3001:
				str = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
				break;

			case 3002:
				str = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
				break;

			case 3003:
				str = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
				break;

			case 3004:
				str = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
				break;

			case 4001:
				str = "ERROR_CODE_DECODER_INIT_FAILED";
				break;

			case 4002:
				str = "ERROR_CODE_DECODER_QUERY_FAILED";
				break;

			case 4003:
				str = "ERROR_CODE_DECODING_FAILED";
				break;

			case 4004:
				str = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
				break;

			case 4005:
				str = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
				break;

			case 4006:
				str = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
				break;

			case 5001:
				str = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
				break;

			case 5002:
				str = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
				break;

			case 5003:
				str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
				break;

			case 5004:
				str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
				break;

			case 6000:
				str = "ERROR_CODE_DRM_UNSPECIFIED";
				break;

			case 6001:
				str = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
				break;

			case 6002:
				str = "ERROR_CODE_DRM_PROVISIONING_FAILED";
				break;

			case 6003:
				str = "ERROR_CODE_DRM_CONTENT_ERROR";
				break;

			case 6004:
				str = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
				break;

			case 6005:
				str = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
				break;

			case 6006:
				str = "ERROR_CODE_DRM_SYSTEM_ERROR";
				break;

			case 6007:
				str = "ERROR_CODE_DRM_DEVICE_REVOKED";
				break;

			case 6008:
				str = "ERROR_CODE_DRM_LICENSE_EXPIRED";
				break;

			case 7000:
				str = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
				break;

			case 7001:
				str = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
				break;

			default:
				// Unlisted codes of 1000000 and above are reported as custom; all others, for
				// example -1 or 999, are reported as invalid.
				if (errorCode >= 1000000) {
					str = "custom error code";
				} else {
					str = "invalid error code";
				}
				break;
		}

		String suffix;
		// Example: code 2004 with a 404 response cause gives msg "ERROR_CODE_IO_BAD_HTTP_STATUS
		// HTTP 404"; without that cause the msg is just the name.
		if (httpStatus != null) {
			suffix = " HTTP " + httpStatus;
		} else {
			suffix = "";
		}

		KeyValuePair[] pairs = new KeyValuePair[2];
		pairs[0] = evt;
		pairs[1] = new KeyValuePair("msg", str.concat(suffix));
		this.channel.emit(pairs);
	}

	@Override
	public final void onTracksChanged(Tracks tracks) {
		tracks.getClass();
		ImmutableList groups = tracks.groups;
		// Visits every track group, then every format inside it, so all tracks are both logged and
		// counted.
		UnmodifiableListIterator iterator = groups.listIterator(0);

		iterator.getClass();
		int audioTracks = 0;
		int supportedAudioTracks = 0;

		while (iterator.hasNext()) {
			TrackGroupInfo group = (TrackGroupInfo)iterator.next();
			int length = group.length;
			int[] support = group.supportLevels;
			TrackGroup trackGroup = group.group;

			// The supportLevels and selected arrays are read at the same index as formats, so each
			// must hold at least length entries.
			for (int index = 0; index < length; index++) {
				TrackFormat format = trackGroup.formats[index];
				format.getClass();
				Log.i(
					"ExoLive",
					"track type=" + trackGroup.type + " " + format.sampleMimeType + " lang=" + format.language + " supported=" + (support[index] == 4) + " selected=" + group.selected[index]
				);
				// Type 1 is audio; support level 4 means the track can be played
				if (trackGroup.type == 1) {
					audioTracks++;
					if (support[index] == 4) {
						supportedAudioTracks++;
					}
				}
			}
		}

		VideoPlayerHost channel = this.channel;
		// The audio error replaces the tracks event. For example, two audio tracks at support
		// level 3 give audioTracks 2 and supported 0, so only AUDIO_UNSUPPORTED is sent. An empty
		// group list emits nothing.
		if (audioTracks > 0 && supportedAudioTracks == 0) {
			channel.emit(new KeyValuePair("event", "error"), new KeyValuePair("msg", "AUDIO_UNSUPPORTED"));
		} else if (!groups.isEmpty()) {
			channel.emit(new KeyValuePair("event", "tracks"));
		}
	}

	@Override
	public final void onIsPlayingChanged(boolean isPlaying) {
		VideoPlayerHost channel = this.channel;
		// The keep-screen-on change is handed to the handler rather than applied here, and it is
		// queued before the playing event is emitted.
		channel.handler.post(new KeepScreenOnTask(channel, isPlaying, 1));
		KeyValuePair[] pairs = new KeyValuePair[2];
		pairs[0] = new KeyValuePair("event", "playing");
		pairs[1] = new KeyValuePair("v", isPlaying);
		channel.emit(pairs);
	}

	@Override
	public final void onVideoSizeChanged(VideoSize videoSize) {
		videoSize.getClass();
		int height = videoSize.height;
		int width = videoSize.width;
		// Sizes with a zero or negative side are dropped, so listeners never get a 0x0 size before
		// real dimensions are known.
		if (width > 0 && height > 0) {

			KeyValuePair[] pairs = new KeyValuePair[4];
			pairs[0] = new KeyValuePair("event", "size");
			pairs[1] = new KeyValuePair("w", width);
			pairs[2] = new KeyValuePair("h", height);
			// The pixel aspect ratio is widened to double before it is emitted.
			pairs[3] = new KeyValuePair("par", (double)videoSize.pixelWidthHeightRatio);
			this.channel.emit(pairs);
		}
	}

	@Override
	public final void onRenderedFirstFrame() {
		KeyValuePair[] pairs = new KeyValuePair[]{new KeyValuePair("event", "first")};
		this.channel.emit(pairs);
	}

	@Override
	public final void onPlaybackStateChanged(int state) {
		VideoPlayerHost channel = this.channel;
		// Only states 2, 3 and 4 produce events, each with its own name; any other state emits
		// nothing.
		if (state == 4) {
			channel.emit(new KeyValuePair("event", "ended"));
		}

		if (state == 2) {
			channel.emit(new KeyValuePair("event", "buffering"));
		}

		if (state == 3) {
			channel.emit(new KeyValuePair("event", "ready"));
		}
	}

	@Override
	public final void onTrackEvent(TrackEvent cues) {
		cues.getClass();
		KeyValuePair evt = new KeyValuePair("event", "cues");
		ImmutableList cueList = cues.cues;
		cueList.getClass();

		// Cues with null text are skipped. An empty cue list still emits a cues event, with an
		// empty text.
		ArrayList texts = new ArrayList<>();
		int size = cueList.size();
		int i = 0;

		while (i < size) {
			Object item = cueList.get(i);
			i++;
			CharSequence text = ((Cue)item).text;
			String str;
			if (text != null) {
				str = text.toString();
			} else {
				str = null;
			}

			if (str != null) {
				texts.add(str);
			}
		}

		KeyValuePair[] pairs = new KeyValuePair[2];
		pairs[0] = evt;
		// A limit of -1 turns off truncation, so "..." is never added; for example, texts
		// ["a","b"] become "a\nb".
		pairs[1] = new KeyValuePair("text", CollectionsKt.joinToString(texts, "\n", "", "", -1, "...", null));
		this.channel.emit(pairs);
	}
}
