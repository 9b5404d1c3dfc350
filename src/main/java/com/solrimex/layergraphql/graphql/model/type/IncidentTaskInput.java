package com.solrimex.layergraphql.graphql.model.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Add or Update Incident Task details
 */
@SuppressWarnings({"ALL", "unused"})
public final class IncidentTaskInput implements InputType {

  // Plain String and enum fields are required and checked non-null by the builder; Input fields
  // are optional and may be absent, explicitly null or set.
  private final String typeId;
  private final Input<String> createdAt;
  private final Input<String> relatedDriverId;
  private final Input<String> responsibleDriverId;
  private final Input<String> relatedVehicleId;
  private final Input<String> relatedVehicleBookingId;
  private final Input<String> costEstimated;
  private final Input<String> costActual;
  private final Input<String> openedByDriverId;
  private final String itemSummary;
  private final String detailedDesc;
  private final Input<String> incidentStatusId;
  private final Input<String> assignedToId;
  private final Input<String> incidentResolutionId;
  private final IncidentTaskPriority taskPriority;
  private final Input<Integer> markAdminOnly;
  private final Input<String> dueAt;
  private final Input<String> externalCrmId;
  // Memoized hash is safe to cache because every field is final; the volatile flag is written
  // after the value, so a reader that sees it true also sees the hash.
  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  // Package-private so instances come only through Builder, which enforces the required fields.
  IncidentTaskInput(
      String typeId,
      Input<String> createdAt,
      Input<String> relatedDriverId,
      Input<String> responsibleDriverId,
      Input<String> relatedVehicleId,
      Input<String> relatedVehicleBookingId,
      Input<String> costEstimated,
      Input<String> costActual,
      Input<String> openedByDriverId,
      String itemSummary,
      String detailedDesc,
      Input<String> incidentStatusId,
      Input<String> assignedToId,
      Input<String> incidentResolutionId,
      IncidentTaskPriority taskPriority,
      Input<Integer> markAdminOnly,
      Input<String> dueAt,
      Input<String> externalCrmId
  ) {
    this.typeId = typeId;
    this.createdAt = createdAt;
    this.relatedDriverId = relatedDriverId;
    this.responsibleDriverId = responsibleDriverId;
    this.relatedVehicleId = relatedVehicleId;
    this.relatedVehicleBookingId = relatedVehicleBookingId;
    this.costEstimated = costEstimated;
    this.costActual = costActual;
    this.openedByDriverId = openedByDriverId;
    this.itemSummary = itemSummary;
    this.detailedDesc = detailedDesc;
    this.incidentStatusId = incidentStatusId;
    this.assignedToId = assignedToId;
    this.incidentResolutionId = incidentResolutionId;
    this.taskPriority = taskPriority;
    this.markAdminOnly = markAdminOnly;
    this.dueAt = dueAt;
    this.externalCrmId = externalCrmId;
  }

  /**
   * Type, using business logic
   */
  public String typeId() {
    return this.typeId;
  }

  /**
   * Created At Datetime
   */
  public String createdAt() {
    // Returns null both when the field was never set and when it was set to null; check the
    // Input's defined flag to tell the two apart.
    return this.createdAt.value;
  }

  /**
   * Related driver id
   */
  public String relatedDriverId() {
    return this.relatedDriverId.value;
  }

  /**
   * Responsible driver id
   */
  public String responsibleDriverId() {
    return this.responsibleDriverId.value;
  }

  /**
   * Related vehicle id
   */
  public String relatedVehicleId() {
    return this.relatedVehicleId.value;
  }

  /**
   * Related vehicle booking id
   */
  public String relatedVehicleBookingId() {
    return this.relatedVehicleBookingId.value;
  }

  /**
   * Incident Cost Estimated
   */
  public String costEstimated() {
    return this.costEstimated.value;
  }

  /**
   * Incident Cost Actual
   */
  public String costActual() {
    return this.costActual.value;
  }

  /**
   * Opened by driver id, If opened by driver
   */
  public String openedByDriverId() {
    return this.openedByDriverId.value;
  }

  /**
   * Item's Summary
   */
  public String itemSummary() {
    return this.itemSummary;
  }

  /**
   * Item's Description
   */
  public String detailedDesc() {
    return this.detailedDesc;
  }

  /**
   * If called as update incident status config id value
   */
  public String incidentStatusId() {
    return this.incidentStatusId.value;
  }

  /**
   * If uncalled it is open call and assigned to a particular staff
   */
  public String assignedToId() {
    return this.assignedToId.value;
  }

  /**
   * If the ticket is at later status it will reference to resolution config id
   */
  public String incidentResolutionId() {
    return this.incidentResolutionId.value;
  }

  /**
   * Type of call priority, HIGH, MEDIUM, LOW can be used as the define call urgency, the more urgent the call is
   * the more priority will be
   */
  public IncidentTaskPriority taskPriority() {
    return this.taskPriority;
  }

  /**
   * If the incident task is marked for admin only the crew will not have access to it.
   */
  public Integer markAdminOnly() {
    return this.markAdminOnly.value;
  }

  /**
   * If the incident has due date we can add it as a parameter
   */
  public String dueAt() {
    return this.dueAt.value;
  }

  /**
   * If outside CRM integration is available we can save the CRM id here
   */
  public String externalCrmId() {
    return this.externalCrmId.value;
  }

  // Fields not set on the builder stay absent and are left out of the request entirely.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written unconditionally; optional ones only when defined, so an
        // absent field is omitted while a defined null is sent as an explicit null.
        writer.writeCustom("typeId", CustomType.ID, IncidentTaskInput.this.typeId);
        // Skipping undefined fields matters for updates: omitting a field leaves the server value
        // unchanged, whereas writing null would clear it.
        if (IncidentTaskInput.this.createdAt.defined) {
          writer.writeString("createdAt", IncidentTaskInput.this.createdAt.value);
        }
        if (IncidentTaskInput.this.relatedDriverId.defined) {
          // The null check returns the same value either way; the call still writes a null when
          // the Input is defined but empty.
          writer.writeCustom("relatedDriverId", CustomType.ID, IncidentTaskInput.this.relatedDriverId.value != null ? IncidentTaskInput.this.relatedDriverId.value : null);
        }
        if (IncidentTaskInput.this.responsibleDriverId.defined) {
          writer.writeCustom("responsibleDriverId", CustomType.ID, IncidentTaskInput.this.responsibleDriverId.value != null ? IncidentTaskInput.this.responsibleDriverId.value : null);
        }
        if (IncidentTaskInput.this.relatedVehicleId.defined) {
          writer.writeCustom("relatedVehicleId", CustomType.ID, IncidentTaskInput.this.relatedVehicleId.value != null ? IncidentTaskInput.this.relatedVehicleId.value : null);
        }
        if (IncidentTaskInput.this.relatedVehicleBookingId.defined) {
          writer.writeCustom("relatedVehicleBookingId", CustomType.ID, IncidentTaskInput.this.relatedVehicleBookingId.value != null ? IncidentTaskInput.this.relatedVehicleBookingId.value : null);
        }
        if (IncidentTaskInput.this.costEstimated.defined) {
          writer.writeString("costEstimated", IncidentTaskInput.this.costEstimated.value);
        }
        if (IncidentTaskInput.this.costActual.defined) {
          writer.writeString("costActual", IncidentTaskInput.this.costActual.value);
        }
        if (IncidentTaskInput.this.openedByDriverId.defined) {
          writer.writeCustom("openedByDriverId", CustomType.ID, IncidentTaskInput.this.openedByDriverId.value != null ? IncidentTaskInput.this.openedByDriverId.value : null);
        }
        writer.writeString("itemSummary", IncidentTaskInput.this.itemSummary);
        writer.writeString("detailedDesc", IncidentTaskInput.this.detailedDesc);
        if (IncidentTaskInput.this.incidentStatusId.defined) {
          writer.writeCustom("incidentStatusId", CustomType.ID, IncidentTaskInput.this.incidentStatusId.value != null ? IncidentTaskInput.this.incidentStatusId.value : null);
        }
        if (IncidentTaskInput.this.assignedToId.defined) {
          writer.writeCustom("assignedToId", CustomType.ID, IncidentTaskInput.this.assignedToId.value != null ? IncidentTaskInput.this.assignedToId.value : null);
        }
        if (IncidentTaskInput.this.incidentResolutionId.defined) {
          writer.writeCustom("incidentResolutionId", CustomType.ID, IncidentTaskInput.this.incidentResolutionId.value != null ? IncidentTaskInput.this.incidentResolutionId.value : null);
        }
        // taskPriority is non-null after build, so rawValue() cannot fail here; $UNKNOWN would be
        // sent as its literal raw value.
        writer.writeString("taskPriority", IncidentTaskInput.this.taskPriority.rawValue());
        if (IncidentTaskInput.this.markAdminOnly.defined) {
          // markAdminOnly is an Integer rather than a boolean flag, so whatever number the caller
          // gives is sent as is.
          writer.writeInt("markAdminOnly", IncidentTaskInput.this.markAdminOnly.value);
        }
        if (IncidentTaskInput.this.dueAt.defined) {
          writer.writeString("dueAt", IncidentTaskInput.this.dueAt.value);
        }
        if (IncidentTaskInput.this.externalCrmId.defined) {
          writer.writeCustom("externalCrmId", CustomType.ID, IncidentTaskInput.this.externalCrmId.value != null ? IncidentTaskInput.this.externalCrmId.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash on first use; they get the same result, so the race
    // only costs repeated work.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by the odd constant 1000003 and then XORs in the next field, so the
      // order of fields affects the result and swapped values give different hashes.
      h *= 1000003;
      h ^= typeId.hashCode();
      h *= 1000003;
      // Hashes the Input wrapper rather than its value, so an absent field and one set to null may
      // hash differently, in line with equals.
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= relatedDriverId.hashCode();
      h *= 1000003;
      h ^= responsibleDriverId.hashCode();
      h *= 1000003;
      h ^= relatedVehicleId.hashCode();
      h *= 1000003;
      h ^= relatedVehicleBookingId.hashCode();
      h *= 1000003;
      h ^= costEstimated.hashCode();
      h *= 1000003;
      h ^= costActual.hashCode();
      h *= 1000003;
      h ^= openedByDriverId.hashCode();
      h *= 1000003;
      h ^= itemSummary.hashCode();
      h *= 1000003;
      h ^= detailedDesc.hashCode();
      h *= 1000003;
      h ^= incidentStatusId.hashCode();
      h *= 1000003;
      h ^= assignedToId.hashCode();
      h *= 1000003;
      h ^= incidentResolutionId.hashCode();
      h *= 1000003;
      h ^= taskPriority.hashCode();
      h *= 1000003;
      h ^= markAdminOnly.hashCode();
      h *= 1000003;
      h ^= dueAt.hashCode();
      h *= 1000003;
      h ^= externalCrmId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentTaskInput) {
      IncidentTaskInput that = (IncidentTaskInput) o;
      // Compares the Input wrappers, so an absent field and a field set to null count as different
      // inputs, just as they marshal differently.
      return this.typeId.equals(that.typeId)
       && this.createdAt.equals(that.createdAt)
       && this.relatedDriverId.equals(that.relatedDriverId)
       && this.responsibleDriverId.equals(that.responsibleDriverId)
       && this.relatedVehicleId.equals(that.relatedVehicleId)
       && this.relatedVehicleBookingId.equals(that.relatedVehicleBookingId)
       && this.costEstimated.equals(that.costEstimated)
       && this.costActual.equals(that.costActual)
       && this.openedByDriverId.equals(that.openedByDriverId)
       && this.itemSummary.equals(that.itemSummary)
       && this.detailedDesc.equals(that.detailedDesc)
       && this.incidentStatusId.equals(that.incidentStatusId)
       && this.assignedToId.equals(that.assignedToId)
       && this.incidentResolutionId.equals(that.incidentResolutionId)
       && this.taskPriority.equals(that.taskPriority)
       && this.markAdminOnly.equals(that.markAdminOnly)
       && this.dueAt.equals(that.dueAt)
       && this.externalCrmId.equals(that.externalCrmId);
    }
    return false;
  }

  public static final class Builder {
    private String typeId;
    /**
     * Optional fields start absent so a fresh builder sends only the required fields.
     */
    private Input<String> createdAt = Input.absent();
    private Input<String> relatedDriverId = Input.absent();
    private Input<String> responsibleDriverId = Input.absent();
    private Input<String> relatedVehicleId = Input.absent();
    private Input<String> relatedVehicleBookingId = Input.absent();
    private Input<String> costEstimated = Input.absent();
    private Input<String> costActual = Input.absent();
    private Input<String> openedByDriverId = Input.absent();
    private String itemSummary;
    private String detailedDesc;
    private Input<String> incidentStatusId = Input.absent();
    private Input<String> assignedToId = Input.absent();
    private Input<String> incidentResolutionId = Input.absent();
    private IncidentTaskPriority taskPriority;
    private Input<Integer> markAdminOnly = Input.absent();
    private Input<String> dueAt = Input.absent();
    private Input<String> externalCrmId = Input.absent();

    Builder() {
    }

    /**
     * Type, using business logic
     */
    public Builder typeId(String typeId) {
      this.typeId = typeId;
      return this;
    }

    /**
     * Created At Datetime
     */
    public Builder createdAt(String createdAt) {
      // Input.fromNullable turns a null argument into a defined null, which is sent and may clear
      // the field; to omit the field, do not call the setter or pass Input.absent() to
      // createdAtInput.
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    /**
     * Related driver id
     */
    public Builder relatedDriverId(String relatedDriverId) {
      this.relatedDriverId = Input.fromNullable(relatedDriverId);
      return this;
    }

    /**
     * Responsible driver id
     */
    public Builder responsibleDriverId(String responsibleDriverId) {
      this.responsibleDriverId = Input.fromNullable(responsibleDriverId);
      return this;
    }

    /**
     * Related vehicle id
     */
    public Builder relatedVehicleId(String relatedVehicleId) {
      this.relatedVehicleId = Input.fromNullable(relatedVehicleId);
      return this;
    }

    /**
     * Related vehicle booking id
     */
    public Builder relatedVehicleBookingId(String relatedVehicleBookingId) {
      this.relatedVehicleBookingId = Input.fromNullable(relatedVehicleBookingId);
      return this;
    }

    /**
     * Incident Cost Estimated
     */
    public Builder costEstimated(String costEstimated) {
      this.costEstimated = Input.fromNullable(costEstimated);
      return this;
    }

    /**
     * Incident Cost Actual
     */
    public Builder costActual(String costActual) {
      this.costActual = Input.fromNullable(costActual);
      return this;
    }

    /**
     * Opened by driver id, If opened by driver
     */
    public Builder openedByDriverId(String openedByDriverId) {
      this.openedByDriverId = Input.fromNullable(openedByDriverId);
      return this;
    }

    /**
     * Item's Summary
     */
    public Builder itemSummary(String itemSummary) {
      // Required fields are stored raw; null is accepted here but rejected in build().
      this.itemSummary = itemSummary;
      return this;
    }

    /**
     * Item's Description
     */
    public Builder detailedDesc(String detailedDesc) {
      this.detailedDesc = detailedDesc;
      return this;
    }

    /**
     * If called as update incident status config id value
     */
    public Builder incidentStatusId(String incidentStatusId) {
      this.incidentStatusId = Input.fromNullable(incidentStatusId);
      return this;
    }

    /**
     * If uncalled it is open call and assigned to a particular staff
     */
    public Builder assignedToId(String assignedToId) {
      this.assignedToId = Input.fromNullable(assignedToId);
      return this;
    }

    /**
     * If the ticket is at later status it will reference to resolution config id
     */
    public Builder incidentResolutionId(String incidentResolutionId) {
      this.incidentResolutionId = Input.fromNullable(incidentResolutionId);
      return this;
    }

    /**
     * Type of call priority, HIGH, MEDIUM, LOW can be used as the define call urgency, the more urgent the call is
     * the more priority will be
     */
    public Builder taskPriority(IncidentTaskPriority taskPriority) {
      this.taskPriority = taskPriority;
      return this;
    }

    /**
     * If the incident task is marked for admin only the crew will not have access to it.
     */
    public Builder markAdminOnly(Integer markAdminOnly) {
      this.markAdminOnly = Input.fromNullable(markAdminOnly);
      return this;
    }

    /**
     * If the incident has due date we can add it as a parameter
     */
    public Builder dueAt(String dueAt) {
      this.dueAt = Input.fromNullable(dueAt);
      return this;
    }

    /**
     * If outside CRM integration is available we can save the CRM id here
     */
    public Builder externalCrmId(String externalCrmId) {
      this.externalCrmId = Input.fromNullable(externalCrmId);
      return this;
    }

    /**
     * Sets createdAt from an explicit Input, which may be absent, null or a value.
     * Created At Datetime
     */
    public Builder createdAtInput(Input<String> createdAt) {
      // Rejects a null Input reference itself; pass Input.absent() to leave the field out, or an
      // Input holding null to send null.
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }

    /**
     * Sets relatedDriverId from an explicit Input, which may be absent, null or a value.
     * Related driver id
     */
    public Builder relatedDriverIdInput(Input<String> relatedDriverId) {
      this.relatedDriverId = Utils.checkNotNull(relatedDriverId, "relatedDriverId == null");
      return this;
    }

    /**
     * Sets responsibleDriverId from an explicit Input, which may be absent, null or a value.
     * Responsible driver id
     */
    public Builder responsibleDriverIdInput(Input<String> responsibleDriverId) {
      this.responsibleDriverId = Utils.checkNotNull(responsibleDriverId, "responsibleDriverId == null");
      return this;
    }

    /**
     * Sets relatedVehicleId from an explicit Input, which may be absent, null or a value.
     * Related vehicle id
     */
    public Builder relatedVehicleIdInput(Input<String> relatedVehicleId) {
      this.relatedVehicleId = Utils.checkNotNull(relatedVehicleId, "relatedVehicleId == null");
      return this;
    }

    /**
     * Sets relatedVehicleBookingId from an explicit Input, which may be absent, null or a value.
     * Related vehicle booking id
     */
    public Builder relatedVehicleBookingIdInput(Input<String> relatedVehicleBookingId) {
      this.relatedVehicleBookingId = Utils.checkNotNull(relatedVehicleBookingId, "relatedVehicleBookingId == null");
      return this;
    }

    /**
     * Sets costEstimated from an explicit Input, which may be absent, null or a value.
     * Incident Cost Estimated
     */
    public Builder costEstimatedInput(Input<String> costEstimated) {
      this.costEstimated = Utils.checkNotNull(costEstimated, "costEstimated == null");
      return this;
    }

    /**
     * Sets costActual from an explicit Input, which may be absent, null or a value.
     * Incident Cost Actual
     */
    public Builder costActualInput(Input<String> costActual) {
      this.costActual = Utils.checkNotNull(costActual, "costActual == null");
      return this;
    }

    /**
     * Sets openedByDriverId from an explicit Input, which may be absent, null or a value.
     * Opened by driver id, If opened by driver
     */
    public Builder openedByDriverIdInput(Input<String> openedByDriverId) {
      this.openedByDriverId = Utils.checkNotNull(openedByDriverId, "openedByDriverId == null");
      return this;
    }

    /**
     * Sets incidentStatusId from an explicit Input, which may be absent, null or a value.
     * If called as update incident status config id value
     */
    public Builder incidentStatusIdInput(Input<String> incidentStatusId) {
      this.incidentStatusId = Utils.checkNotNull(incidentStatusId, "incidentStatusId == null");
      return this;
    }

    /**
     * Sets assignedToId from an explicit Input, which may be absent, null or a value.
     * If uncalled it is open call and assigned to a particular staff
     */
    public Builder assignedToIdInput(Input<String> assignedToId) {
      this.assignedToId = Utils.checkNotNull(assignedToId, "assignedToId == null");
      return this;
    }

    /**
     * Sets incidentResolutionId from an explicit Input, which may be absent, null or a value.
     * If the ticket is at later status it will reference to resolution config id
     */
    public Builder incidentResolutionIdInput(Input<String> incidentResolutionId) {
      this.incidentResolutionId = Utils.checkNotNull(incidentResolutionId, "incidentResolutionId == null");
      return this;
    }

    /**
     * Sets markAdminOnly from an explicit Input, which may be absent, null or a value.
     * If the incident task is marked for admin only the crew will not have access to it.
     */
    public Builder markAdminOnlyInput(Input<Integer> markAdminOnly) {
      this.markAdminOnly = Utils.checkNotNull(markAdminOnly, "markAdminOnly == null");
      return this;
    }

    /**
     * Sets dueAt from an explicit Input, which may be absent, null or a value.
     * If the incident has due date we can add it as a parameter
     */
    public Builder dueAtInput(Input<String> dueAt) {
      this.dueAt = Utils.checkNotNull(dueAt, "dueAt == null");
      return this;
    }

    /**
     * Sets externalCrmId from an explicit Input, which may be absent, null or a value.
     * If outside CRM integration is available we can save the CRM id here
     */
    public Builder externalCrmIdInput(Input<String> externalCrmId) {
      this.externalCrmId = Utils.checkNotNull(externalCrmId, "externalCrmId == null");
      return this;
    }

    /**
     * Throws if any of typeId, itemSummary, detailedDesc or taskPriority was not set; the optional
     * fields need no check because they default to absent.
     */
    public IncidentTaskInput build() {
      Utils.checkNotNull(typeId, "typeId == null");
      Utils.checkNotNull(itemSummary, "itemSummary == null");
      Utils.checkNotNull(detailedDesc, "detailedDesc == null");
      Utils.checkNotNull(taskPriority, "taskPriority == null");
      return new IncidentTaskInput(typeId, createdAt, relatedDriverId, responsibleDriverId, relatedVehicleId, relatedVehicleBookingId, costEstimated, costActual, openedByDriverId, itemSummary, detailedDesc, incidentStatusId, assignedToId, incidentResolutionId, taskPriority, markAdminOnly, dueAt, externalCrmId);
    }
  }
}
