/*
 * Holds one reported issue in a shape meant for Gson decoding (see the SerializedName keys), and
 * passes it between Android components as a Parcelable whose write order and read order must stay
 * in step. Raw date strings are parsed lazily into transient ZonedDateTime caches, which Gson
 * skips and writeToParcel never writes. Comment, vote and transition options come from nested
 * action objects. availableCommentTypes, getDefaultCommentType and newCommentType build on one
 * another to pick a comment type. consumeOrgIssue merges organisation-side fields from a second
 * Issue into this one, and DIFF_CALLBACK lets list adapters match issues by id and compare them
 * with equals.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.obmenix.base.R;
import com.obmenix.base.api.objects.InternalComment;
import com.obmenix.base.api.objects.RemoteIntegration;
import com.obmenix.base.api.objects.ServiceRequest;
import com.obmenix.base.api.objects.TransitionOptions;
import com.obmenix.base.util.BooleanUtil;
import com.obmenix.base.util.DateUtil;
import com.obmenix.base.util.ParcelUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java9.util.Optional;

import org.threeten.bp.ZonedDateTime;

public class Issue implements Parcelable {

    /**
     * Comment kinds produced by availableCommentTypes; that method only ever adds INTERNAL, PUBLIC
     * or NONE, never UNDECIDED, so newCommentType always swaps an UNDECIDED suggestion for the
     * default.
     */
    public enum CommentType {
        INTERNAL,
        PUBLIC,
        NONE,
        UNDECIDED
    }

    /**
     * Lets a DiffUtil-backed list treat two issues as the same row when their ids match, then
     * redraw that row only when equals reports a difference in content.
     */
    public static DiffUtil.ItemCallback<Issue> DIFF_CALLBACK=new DiffUtil.ItemCallback<Issue>() {

        @Override
        public boolean areItemsTheSame(Issue oldItem, Issue newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Issue oldItem, Issue newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Row identity for DIFF_CALLBACK and the number shown by getPrimaryIssue.
     */
    private int id;
    private String summary, type, description;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Raw coordinates; latLng wraps them, and equals compares them with Double.compare rather than
     * ==.
     */
    private double lat, lng;
    private int rating = 0;
    private String address;
    private String status;
    private String localImagePath;
    private List<com.obmenix.base.api.objects.Question> questions;
    private  User reporter;
    /**
     * Holds the image URLs that getPhotoLargeUrl and getPhotoSmallUrl look up under image_full and
     * image_small. It starts as an empty ArrayMap so the parcel constructor can fill it in place.
     */
    private Map<String,String> media = new ArrayMap<>();
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("integrations")
    public List<RemoteIntegration> remoteIntegrations;
    @SerializedName("comments_count")
    private int commentsCount;
    @SerializedName("public_filename")
    private String photoLargeUrl;
    @SerializedName("crm_issue_url")
    private String crmIssueUrl;
    @SerializedName("organization_issue_url")
    private String orgIssueUrl;
    @SerializedName("small_public_filename")
    private String photoSmallUrl;
    @SerializedName("category_icon")
    private String categoryIcon;
    @SerializedName("created_at_epoch")
    private long createdAtEpoch;
    /**
     * Nullable; writeToParcel uses writeValue, so a null survives the parcel round trip instead of
     * turning into false.
     */
    private Boolean privateVisibility;
    /**
     * Per-user flags such as voted and following. The field may be null after decoding, so read it
     * through getUserRelationships, which creates an empty map on demand.
     */
    @SerializedName("current_user_relationship")
    private Map<String, Boolean> userRelationships;
    @SerializedName("transitions")
    private TransitionOptions transitionOptions = new TransitionOptions(); // We expect options. If they are not provided, return empty.
    @SerializedName("actions")
    private CommentActions commentActions = new CommentActions(); // We expect actions. if they are not provided, return empty.
    @SerializedName("comments")
    public List<CommentV2> comments = new ArrayList<>();
    @SerializedName("request_type")
    public ServiceRequestType  requestCategory ;

    @SerializedName("assignment_url")
    private String assignmentUrl;
    @SerializedName("internal_comments_url")
    private String internalCommentsUrl;

    /**
     * Starts empty; consumeOrgIssue may replace it with another issue's list, or with null if that
     * issue has none.
     */
    @SerializedName("internal_comments")
    private List<InternalComment> internalComments = new ArrayList<>();

    @SerializedName("active_service_request")
    private ServiceRequest serviceRequest = new ServiceRequest(); // We expect service request. if they are not provided, return empty.
    /**
     * Parse caches for the due, SLA, acknowledged and closed dates; each getter fills its own
     * cache on first use.
     */
    private transient ZonedDateTime localDueAt;
    private transient ZonedDateTime localSlaExpiresAt;
    private transient ZonedDateTime localAcknowledgedAt;
    private transient ZonedDateTime localClosedAt;

    @SerializedName("assignee")
    private User assignee;
    @SerializedName("acknowledged_at")
    private String acknowledgedAt;
    @SerializedName("closed_at")
    private String closedAt;

    /**
     * Set to true by consumeOrgIssue and carried through the parcel as a single byte.
     */
    public Boolean orgIssueConsumed = false;

    public Issue() {

    }

    /**
     * Puts the current status and the codes from getTransitions into one set, so a status that is
     * also a transition code appears only once; e.g. status open with transitions open and closed
     * gives two entries. HashSet keeps no order, so the list order is unspecified, and a null
     * status adds a null entry.
     */
    public List<String> statusListForIssue() {
        final Set<String> statusHolder = new HashSet<>();
        statusHolder.add(getStatus());
        statusHolder.addAll(getTransitions());
        return new ArrayList<>(statusHolder);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
    /**
     * Parses updatedAt on the first call and keeps the result; if the parse yields null, the next
     * call parses again.
     */
    public ZonedDateTime localUpdatedAt() {
        if (localUpdatedAt == null) {
            localUpdatedAt = DateUtil.fromISO8601(updatedAt);
        }
        return localUpdatedAt;
    }

    private transient ZonedDateTime localUpdatedAt;

    private transient ZonedDateTime localCreatedAt;

    /**
     * Same lazy parse-and-keep pattern as localUpdatedAt, applied to createdAt.
     */
    public ZonedDateTime localCreatedAt() {
        if (localCreatedAt == null) {
            localCreatedAt = DateUtil.fromISO8601(createdAt);
        }
        return localCreatedAt;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Builds a new LatLng from the stored coordinates on every call.
     */
    public LatLng latLng() {
        return new LatLng(lat, lng);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads from the lazily created relationship map, so the map is never null here; an absent key
     * hands null to BooleanUtil.isTrue.
     */
    public boolean isVotedBefore() {
        return BooleanUtil.isTrue(getUserRelationships().get("voted"));
    }

    /**
     * Writes into that same map, so the flag is also carried by writeToParcel and compared by
     * equals.
     */
    public void setVotedBefore(boolean votedBefore) {

        getUserRelationships().put("voted", votedBefore);
    }

    public boolean isFollowing() {
        return BooleanUtil.isTrue(getUserRelationships().get("following"));
    }

    public void setFollowing(boolean following) {
        getUserRelationships().put("following", following);
    }

    /**
     * Looks the URL up in media under image_full; the result is null when that key is absent.
     */
    public String getPhotoLargeUrl() {
        return media.get("image_full");
    }

    /**
     * Same lookup as getPhotoLargeUrl, under image_small.
     */
    public String getPhotoSmallUrl() {
        return media.get("image_small");
    }

    public List<com.obmenix.base.api.objects.Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<com.obmenix.base.api.objects.Question> questions) {
        this.questions = questions;
    }

    public User getReporter() {
        return reporter;
    }

    public void setReporter(User reporter) {
        this.reporter = reporter;
    }

    public Boolean getPrivateVisibility() {
        return privateVisibility;
    }
    public ServiceRequestType getRequestCategory() {
        return requestCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format read back by Issue(Parcel). The local date caches
     * are transient and not written, so they are re-parsed after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.summary);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.getCreatedAt());
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.rating);
        dest.writeString(this.address);
        dest.writeString(this.status);
        dest.writeInt(this.commentsCount);
        // Goes through the getter, so a null map is first replaced by an empty one, both in the
        // parcel and on this object.
        ParcelUtil.writeBooleanMap(dest, this.getUserRelationships());
        dest.writeString(this.crmIssueUrl);
        dest.writeString(this.orgIssueUrl);
        dest.writeString(this.photoLargeUrl);
        dest.writeString(this.localImagePath);
        dest.writeString(this.photoSmallUrl);
        dest.writeString(this.categoryIcon);
        dest.writeString(this.updatedAt);
        dest.writeLong(this.createdAtEpoch);
        dest.writeTypedList(this.questions);
        dest.writeParcelable(this.reporter, flags);
        dest.writeParcelable(this.commentActions, flags);
        dest.writeTypedList(this.remoteIntegrations);
        dest.writeMap(this.media);
        dest.writeParcelable(this.transitionOptions, flags);
        dest.writeTypedList(this.comments);
        dest.writeParcelable(this.assignee, flags);
        dest.writeString(this.acknowledgedAt);
        dest.writeString(this.closedAt);
        dest.writeParcelable(this.serviceRequest, flags);
        dest.writeParcelable(this.requestCategory, flags);
        // The Boolean is stored as one byte, 1 for true; the constructor maps any nonzero byte
        // back to true.
        dest.writeByte((byte) (this.orgIssueConsumed ? 1 : 0));
        dest.writeString(this.assignmentUrl);
        dest.writeString(this.internalCommentsUrl);
        dest.writeTypedList(this.internalComments);
        dest.writeValue(this.privateVisibility);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a value on only one side shifts every later read.
     */
    protected Issue(Parcel in) {
        this.id = in.readInt();
        this.summary = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.createdAt = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.rating = in.readInt();
        this.address = in.readString();
        this.status = in.readString();
        this.commentsCount = in.readInt();
        // Counterpart of ParcelUtil.writeBooleanMap at the same position in writeToParcel.
        this.userRelationships = ParcelUtil.readBooleanMap(in);
        this.crmIssueUrl = in.readString();
        this.orgIssueUrl = in.readString();
        this.photoLargeUrl = in.readString();
        this.localImagePath = in.readString();
        this.photoSmallUrl = in.readString();
        this.categoryIcon = in.readString();
        this.updatedAt = in.readString();
        this.createdAtEpoch = in.readLong();
        // readTypedList fills the list it is given, so each list is created fresh just before its
        // read; the later list reads follow the same rule.
        this.questions = new ArrayList<>();
        in.readTypedList(questions, com.obmenix.base.api.objects.Question.CREATOR);
        this.reporter = in.readParcelable(User.class.getClassLoader());
        // A parcelled null comes back as null and replaces the non-null default set at the
        // declaration; transitionOptions and serviceRequest behave the same way.
        this.commentActions =in.readParcelable(CommentActions.class.getClassLoader());
        this.remoteIntegrations = new ArrayList<>();
        in.readTypedList(this.remoteIntegrations,  RemoteIntegration.CREATOR);
        // Field initializers run before this body, so media is already an empty ArrayMap here and
        // readMap adds the parcelled entries to it.
        in.readMap(this.media, Map.class.getClassLoader());
        this.transitionOptions = in.readParcelable(TransitionOptions.class.getClassLoader());
        this.comments = new ArrayList<>();
        in.readTypedList(comments, CommentV2.CREATOR);
        assignee = in.readParcelable(User.class.getClassLoader());
        acknowledgedAt = in.readString();
        closedAt = in.readString();
        serviceRequest = in.readParcelable(ServiceRequest.class.getClassLoader());
        requestCategory = in.readParcelable(ServiceRequestType.class.getClassLoader());
        orgIssueConsumed = in.readByte() != 0;
        assignmentUrl = in.readString();
        internalCommentsUrl = in.readString();
        this.internalComments = new ArrayList<>();
        in.readTypedList(internalComments, InternalComment.CREATOR);
        // readValue returns an Object; the cast keeps a null as null.
        privateVisibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild issues from a parcel; it hands each parcel to the protected
     * constructor.
     */
    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    /**
     * Prints a fixed subset of scalar fields and image paths; nested objects, lists and maps are
     * left out.
     */
    @Override
    public String toString() {
        return "Issue [id=" + id + ", summary=" + summary + ", type=" + type
                + ", description=" + description + ", createdAt=" + createdAt + ", lat=" + lat
                + ", lng=" + lng + ", rating=" + rating + ", address=" + address + ", status="
                + status + ", commentsCount=" + commentsCount + ", photoLargeUrl="
                + photoLargeUrl + ", photoSmallUrl=" + photoSmallUrl + ", localImagePath="
                + localImagePath + ", createdAtEpoch=" + createdAtEpoch + "]";
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    /**
     * Returns an empty list when transitionOptions is null, a state that setTransitionOptions or
     * the parcel constructor can leave.
     */
    public List<String> getTransitions() {
        return transitionOptions != null ? transitionOptions.codes() : new ArrayList<>();
    }

    /**
     * Wraps the possibly null actions so the URL getters below can chain map calls instead of null
     * checks.
     */
    public Optional<CommentActions> getCommentActions() {
        return Optional.ofNullable(commentActions);
    }


    /**
     * Always present: a string resource reference that takes the id as its argument.
     */
    public Optional<StringRef> getPrimaryIssue() {
        return Optional.of(new StringRef(R.string.dtl_issue_id, String.valueOf(getId())));
    }


    /**
     * Nullable form of getPrimaryRemoteIntegrations, for callers that do not use Optional.
     */
    public RemoteIntegration getIntegrationDescription() {
        return getPrimaryRemoteIntegrations().orElse(null);
    }

    /**
     * Only the first integration counts as primary. A null list, which setRemoteIntegrations or
     * consumeOrgIssue can store, yields an empty result.
     */
    public Optional<RemoteIntegration> getPrimaryRemoteIntegrations() {
        if (remoteIntegrations != null && !remoteIntegrations.isEmpty()) {
            return Optional.ofNullable(remoteIntegrations.get(0));
        }

        return Optional.empty();
    }

    /**
     * Falls back to the empty string both when actions are null and when the public comment URL is
     * null, since Optional.map yields empty on a null result; availableCommentTypes calls isEmpty
     * on this value.
     */
    public String getCommentUrl() {
        return getCommentActions().map(CommentActions::getPublicCommentUrl).orElse("");

    }

    /**
     * Empty when there are no actions or no vote URL; getRevokeVoteUrl follows the same rule.
     */
    public Optional<String> getVoteUrl() {
        return getCommentActions().map(CommentActions::getVoteUrl);
    }

    public Optional<String> getRevokeVoteUrl() {
        return getCommentActions().map(CommentActions::getRevokeVoteUrl);
    }

    public Map<String, String> getMedia() {
        return media;
    }

    public long getCreatedAtEpoch() {
        return createdAtEpoch;
    }

    /**
     * Creates and stores an empty HashMap on first access, so the vote and follow helpers always
     * get a map they can write to.
     */
    public Map<String, Boolean> getUserRelationships() {
        if (userRelationships == null) {
            userRelationships = new HashMap<>();
        }
        return userRelationships;
    }

    public TransitionOptions getTransitionOptions() {
        return transitionOptions;
    }

    public void setUserRelationships(Map<String, Boolean> userRelationships) {
        this.userRelationships = userRelationships;
    }

    public void setMedia(Map<String, String> media) {
        this.media = media;
    }

    public Optional<String> getCrmIssueUrlOptional() {
        return Optional.ofNullable(crmIssueUrl);
    }

    public String getCrmIssueUrl() {
        return crmIssueUrl;
    }

    public void setCommentActions(CommentActions commentActions) {
        this.commentActions = commentActions;
    }


    public void setTransitionOptions(TransitionOptions transitionOptions) {
        this.transitionOptions = transitionOptions;
    }

    public void setCreatedAtEpoch(long createdAtEpoch) {
        this.createdAtEpoch = createdAtEpoch;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setPhotoSmallUrl(String photoSmallUrl) {
        this.photoSmallUrl = photoSmallUrl;
    }

    public void setCrmIssueUrl(String crmIssueUrl) {
        this.crmIssueUrl = crmIssueUrl;
    }

    public void setPhotoLargeUrl(String photoLargeUrl) {
        this.photoLargeUrl = photoLargeUrl;
    }

    public  <E> void setRemoteIntegrations(List<RemoteIntegration> remoteIntegrations) {
        this.remoteIntegrations = remoteIntegrations;
    }

    public List<CommentV2> getComments() {


        return comments;
    }

    public void setComments(List<CommentV2> comments) {
        this.comments = comments;
    }
    public List<InternalComment> getInternalComments() {
        return internalComments;
    }

    public String getInternalCommentsUrl() {
        return StringUtils.defaultString(internalCommentsUrl);
    }

    public String getAssignmentUrl(){
        return StringUtils.defaultString(this.assignmentUrl);
    }

    public  void setAssignmentUrl(String url){
        this.assignmentUrl = url;
    }

    /**
     * True only when getAssignmentUrl returns a non-empty string.
     */
    public  boolean isAssigneeWritable(){
        return !this.getAssignmentUrl().isEmpty();
    }

    public String getOrgIssueUrl() {
        return StringUtils.defaultString(orgIssueUrl);
    }

    public void setOrgIssueUrl(String url) {
        this.orgIssueUrl = url;
    }

    /**
     * Copies the organisation-side fields from other into this issue and marks it consumed: the
     * internal comments and their URL, the acknowledged and closed times, assignee, service
     * request, integrations and assignment URL. References are shared, not copied, and nulls in
     * other overwrite existing values. A null other leaves this issue untouched, flag included.
     * Returns this so calls can be chained.
     */
    public Issue consumeOrgIssue(Issue other) {
        if (other != null) {
            this.orgIssueConsumed = true;
            this.setInternalCommentsUrl(other.internalCommentsUrl);
            this.setInternalComments(other.internalComments);

            this.setAcknowledgedAt(other.acknowledgedAt);
            this.setClosedAt(other.closedAt);

            this.setAssignee(other.assignee);

            this.setServiceRequest(other.serviceRequest);
            this.setRemoteIntegrations(other.remoteIntegrations);

            this.assignmentUrl = other.assignmentUrl;
        }
        return this;
    }

    public void setInternalCommentsUrl(String internalCommentsUrl) {
        this.internalCommentsUrl = internalCommentsUrl;
    }

    public void setInternalComments(List<InternalComment> internalComments) {
        this.internalComments = internalComments;
    }

    /**
     * Parses the service request's due date on the first call and keeps it; with no service
     * request the result stays null and the parse is tried again on the next call.
     */
    public ZonedDateTime getDueAt() {
        if (localDueAt == null && serviceRequest != null) {
            localDueAt = DateUtil.fromISO8601(serviceRequest.getDue_at());
        }
        return localDueAt;
    }

    /**
     * Same lazy parse as getDueAt, for the SLA expiry.
     */
    public ZonedDateTime getSlaExpiresAt() {
        if (localSlaExpiresAt == null && serviceRequest != null) {
            localSlaExpiresAt = DateUtil.fromISO8601(serviceRequest.getSla_expires_at());
        }
        return localSlaExpiresAt;
    }

    /**
     * Lazily parses acknowledgedAt, which consumeOrgIssue may set; getClosedAt does the same for
     * closedAt.
     */
    public ZonedDateTime getAcknowledgedAt() {
        if (localAcknowledgedAt == null) {
            localAcknowledgedAt = DateUtil.fromISO8601(acknowledgedAt);
        }
        return localAcknowledgedAt;
    }

    public void setAcknowledgedAt(String acknowledgedAt) {
        this.acknowledgedAt = acknowledgedAt;
    }

    public ZonedDateTime getClosedAt() {
        if (localClosedAt == null) {
            localClosedAt = DateUtil.fromISO8601(closedAt);
        }
        return localClosedAt;
    }

    public void setClosedAt(String closedAt) {
        this.closedAt = closedAt;
    }


    public User getAssignee() {
        return assignee;
    }

    public void setAssignee(User assignee) {
        this.assignee = assignee;
    }


    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public Boolean getOrgIssueConsumed() { return orgIssueConsumed; }

    /**
     * Builds the list in a fixed order, INTERNAL before PUBLIC, adding each only when its URL is
     * non-empty. NONE is added only when neither applies, so the list is never empty and get(0) in
     * getDefaultCommentType cannot fail. E.g. no internal URL but a public one gives [PUBLIC].
     */
    public List<CommentType> availableCommentTypes() {
        final List<CommentType> answer = new ArrayList<>();
        if (!this.getInternalCommentsUrl().isEmpty()) {
            answer.add(CommentType.INTERNAL);
        }
        if (!this.getCommentUrl().isEmpty()) {
            answer.add(CommentType.PUBLIC);
        }

        if (answer.isEmpty()) {
            answer.add(CommentType.NONE);
        }

        return answer;
    }

    /**
     * The first entry wins, so an issue with both URLs defaults to INTERNAL.
     */
    public CommentType getDefaultCommentType() {
        return availableCommentTypes().get(0);
    }

    /**
     * Keeps the suggestion when it is on offer and otherwise falls back to the default; e.g.
     * suggesting INTERNAL when only PUBLIC is offered returns PUBLIC, and null or UNDECIDED always
     * fall back.
     */
    public CommentType newCommentType(CommentType suggestedType) {
        CommentType answer = suggestedType;
        if (!availableCommentTypes().contains(suggestedType)) {
            answer = getDefaultCommentType();
        }
        return answer;
    }


    /**
     * Compares the same 39 fields that hashCode hashes. These include the localDueAt and
     * localSlaExpiresAt caches but not the updated, created, acknowledged or closed caches.
     * Double.compare makes NaN coordinates equal to each other and 0.0 differ from -0.0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final Issue issue = (Issue) obj;
        return id == issue.id &&
                Double.compare(issue.lat, lat) == 0 &&
                Double.compare(issue.lng, lng) == 0 &&
                rating == issue.rating &&
                commentsCount == issue.commentsCount &&
                createdAtEpoch == issue.createdAtEpoch &&
                Objects.equals(summary, issue.summary) &&
                Objects.equals(type, issue.type) &&
                Objects.equals(description, issue.description) &&
                Objects.equals(address, issue.address) &&
                Objects.equals(status, issue.status) &&
                Objects.equals(localImagePath, issue.localImagePath) &&
                Objects.equals(questions, issue.questions) &&
                Objects.equals(reporter, issue.reporter) &&
                Objects.equals(media, issue.media) &&
                Objects.equals(remoteIntegrations, issue.remoteIntegrations) &&
                Objects.equals(updatedAt, issue.updatedAt) &&
                Objects.equals(createdAt, issue.createdAt) &&
                Objects.equals(photoLargeUrl, issue.photoLargeUrl) &&
                Objects.equals(crmIssueUrl, issue.crmIssueUrl) &&
                Objects.equals(photoSmallUrl, issue.photoSmallUrl) &&
                Objects.equals(categoryIcon, issue.categoryIcon) &&
                Objects.equals(privateVisibility, issue.privateVisibility) &&
                Objects.equals(userRelationships, issue.userRelationships) &&
                Objects.equals(transitionOptions, issue.transitionOptions) &&
                Objects.equals(commentActions, issue.commentActions) &&
                Objects.equals(comments, issue.comments) &&
                Objects.equals(orgIssueUrl, issue.orgIssueUrl) &&
                Objects.equals(internalCommentsUrl, issue.internalCommentsUrl) &&
                Objects.equals(assignmentUrl, issue.assignmentUrl) &&
                Objects.equals(internalComments, issue.internalComments) &&
                Objects.equals(serviceRequest, issue.serviceRequest) &&
                Objects.equals(localDueAt, issue.localDueAt) &&
                Objects.equals(localSlaExpiresAt, issue.localSlaExpiresAt) &&
                Objects.equals(assignee, issue.assignee) &&
                Objects.equals(acknowledgedAt, issue.acknowledgedAt) &&
                Objects.equals(closedAt, issue.closedAt) &&
                Objects.equals(requestCategory, issue.requestCategory) &&
                Objects.equals(orgIssueConsumed, issue.orgIssueConsumed)
                
                ;


    }

    /**
     * Must hash exactly the fields that equals compares; adding a field to one method without the
     * other breaks hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, summary, type, description, lat, lng, rating, address, status, localImagePath, questions, reporter, media, remoteIntegrations, updatedAt, createdAt, commentsCount, photoLargeUrl, crmIssueUrl, photoSmallUrl, categoryIcon, createdAtEpoch, privateVisibility, userRelationships, transitionOptions, commentActions, comments, orgIssueUrl, internalCommentsUrl, assignmentUrl, internalComments, serviceRequest, localDueAt, localSlaExpiresAt, assignee, acknowledgedAt, closedAt, requestCategory, orgIssueConsumed);
    }

}
