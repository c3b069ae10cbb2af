/*
 * Carries the radio player state posted to listeners: playback state, kit mode, current track,
 * durations and connection flag. Its static helpers turn BroadcastDto objects into RadioTrack
 * instances. They copy title, speaker, audio URL, id, start time and duration, then add image and
 * podcast links taken from a ProgramDetailDto. The single-argument converter uses the broadcast's
 * own program as that detail, and the list converter applies it to each element.
 */
package fr.talviren.library.donnee.dto.bus.event;

import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.constante.radio.RadioView;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.List;

public class RadioServiceEventDto {

    /**
     * Starts as UNKNOWN rather than null, so readers can switch on it without a null check;
     * kitMode, by contrast, starts null.
     */
    private RadioState radioStat = RadioState.UNKNOWN;
    private RadioView.KitMode kitMode = null;
    private RadioTrack currentTrack;
    /**
     * audioDuration is an int and curentDuration a long; both start at zero until set.
     */
    private int audioDuration = 0;
    private long curentDuration = 0;
    private boolean isConnected;

    public long getCurentDuration() {
        return curentDuration;
    }

    public void setCurentDuration(long curentDuration) {
        this.curentDuration = curentDuration;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public RadioState getRadioStat() {
        return radioStat;
    }

    public void setRadioStat(RadioState radioStat) {
        this.radioStat = radioStat;
    }

    public RadioView.KitMode getKitMode() {
        return kitMode;
    }

    public void setKitMode(RadioView.KitMode kitMode) {
        this.kitMode = kitMode;
    }

    public RadioTrack getCurrentTrack() {
        return currentTrack;
    }

    public void setCurrentTrack(RadioTrack currentTrack) {
        this.currentTrack = currentTrack;
    }

    /**
     * Construit un RadioTrack à partir d'un BroadcastDto.
     */
    public static RadioTrack convertToRadioTrack(BroadcastDto dto) {
        // A null broadcast yields null; otherwise the broadcast's own program supplies both the
        // title data and the image and podcast links.
        return dto == null ? null : convertToRadioTrack(dto.getProgram(), dto);
    }

    /**
     * Construit un RadioTrack à partir d'un BroadcastDto.
     */
    public static RadioTrack convertToRadioTrack(ProgramDetailDto programDetailDto, BroadcastDto dto) {
        // Stays null when dto is null, even if programDetailDto is given.
        RadioTrack tempsTrack = null;
        if (dto != null) {
            tempsTrack = new RadioTrack();
            tempsTrack.setDetail(dto.getTitle());
            // Without a program, title and speaker stay unset on the track.
            if (dto.getProgram() != null) {
                tempsTrack.setTitle(dto.getProgram().getTitle());
                tempsTrack.setSpeaker(dto.getProgram().getSpeaker());
            }
            tempsTrack.setDetail(dto.getTitle());
            tempsTrack.setUrl(dto.getAudioUrl());
            tempsTrack.setId(dto.getIdentifiant());
            tempsTrack.setDateDiffusion(dto.getStartTime());
            tempsTrack.setAudioBroadcastDuration(dto.getDuration());

            // Image and podcast links come from programDetailDto, which in the two-argument form
            // may differ from dto.getProgram(); a null link leaves the track field untouched
            // instead of setting it to null.
            if (programDetailDto != null && programDetailDto.getImagePath() != null) {
                tempsTrack.setThumbmailUrl(programDetailDto.getImagePath());
            }
            // The Android RF and Android Gen URLs are copied independently, so a podcast with only
            // one of them gives a track with just that link.
            if (programDetailDto != null && programDetailDto.getPodcast() != null) {
                if (programDetailDto.getPodcast().getAndroidRfUrl() != null) {
                    tempsTrack.setUriPodcast(programDetailDto.getPodcast().getAndroidRfUrl());
                }
                if (programDetailDto.getPodcast().getAndroidGenUrl() != null) {
                    tempsTrack.setUriPodcastGen(programDetailDto.getPodcast().getAndroidGenUrl());
                }
            }
        }
        return tempsTrack;
    }

    /**
     * Construit une liste de RadioTrack à partir des BroadcastDto.
     */
    public static ArrayList<RadioTrack> convertToRadioTracks(List<BroadcastDto> dtos) {
        // A null input list gives null, not an empty list; an empty list gives an empty result.
        ArrayList<RadioTrack> tracks = null;
        if (dtos != null) {
            tracks = new ArrayList<RadioTrack>();
            // A null element yields a null entry, so the output keeps the input's size and order;
            // for example, three broadcasts with the second one null give [track, null, track].
            for (BroadcastDto emissionDto : dtos) {
                tracks.add(convertToRadioTrack(emissionDto));
            }
        }
        return tracks;
    }


    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
